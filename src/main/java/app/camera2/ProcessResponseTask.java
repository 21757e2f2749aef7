/*
 * Handles one mutation response on the view model's handler, sorts it into success or failure and
 * publishes the outcome through the view model's LiveData fields and a "Job Done" analytics event.
 * Success needs no GraphQL errors and a non-null keyImageInfos. On success the key image infos are
 * serialised to JSON with Moshi and stored, with the job id and both image paths, as a new Case in
 * the CaseCache, and the returned id is emitted on pendingUrl. Any other response emits a
 * DetectionError on uploadResult. Both paths set isProcessing to false before emitting their
 * event.
 */
package app.camera2;

import kotlin.Unit;

import app.casedata.Case;

import app.casedata.CaseCache;

import app.update.SegmentAnalytics;

import app.update.Event;

import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ProcessResponseTask implements Runnable {
    public final ProcessingViewModel viewModel;
    public final com.apollographql.apollo.api.Response response;
    public final long elapsedSeconds;
    public final String retractorImagePath;
    public final String smileImagePath;

    public ProcessResponseTask(ProcessingViewModel processingViewModel, com.apollographql.apollo.api.Response apolloResponse, long elapsedSeconds, String retractorImagePath, String smileImagePath) {
        this.viewModel = processingViewModel;
        this.response = apolloResponse;
        this.elapsedSeconds = elapsedSeconds;
        this.retractorImagePath = retractorImagePath;
        this.smileImagePath = smileImagePath;
    }

    @Override
    public final void run() {
        // Fallback error, used when the server sends no code or a code that matches no
        // DetectionError.
        DetectionError processErrorCode = DetectionError.dsUnknownError;
        SmileLinesProcessImages2Mutation.Data data = (SmileLinesProcessImages2Mutation.Data) this.response.getData();
        SmileLinesProcessImages2Mutation.SmileLinesProcessImages2 processImages;
        SmileLinesProcessImages2Mutation.KeyImageInfos keyImageInfos;
        // A null data or a null mutation result leaves keyImageInfos null, which sends the
        // response down the failure path even without errors.
        if (data != null && (processImages = data.getSmileLinesProcessImages2()) != null) {
            keyImageInfos = processImages.getKeyImageInfos();
        } else {
            keyImageInfos = null;
        }
        boolean hasErrors = this.response.hasErrors();
        // Reported as job_id when the response carries no job id, so analytics always receives a
        // string.
        String jobId = "";
        if (!hasErrors && keyImageInfos != null) {
            SegmentAnalytics analytics = this.viewModel.segmentAnalytics;
            com.segment.analytics.Properties analyticsPayload = new com.segment.analytics.Properties();
            Long elapsed = Long.valueOf(this.elapsedSeconds);
            analyticsPayload.put("time_process_s", elapsed);
            analyticsPayload.put("status", "success");
            SmileLinesProcessImages2Mutation.Data successData = (SmileLinesProcessImages2Mutation.Data) this.response.getData();
            if (successData != null) {
                SmileLinesProcessImages2Mutation.SmileLinesProcessImages2 successImages = successData.getSmileLinesProcessImages2();
                if (successImages != null) {
                    String idJob = successImages.getIdJob();
                    if (idJob != null) {
                        jobId = idJob;
                    }
                }
            }
            analyticsPayload.put("job_id", jobId);
            com.segment.analytics.Analytics.with(analytics.getContext()).track("Job Done", analyticsPayload);
            // The processing flag is cleared before pendingUrl emits the case id, so observers see
            // processing end ahead of the result event.
            this.viewModel.isProcessing.setValue(Boolean.FALSE);
            androidx.lifecycle.MutableLiveData pendingUrl = this.viewModel.pendingUrl;
            CaseCache caseCache = this.viewModel.caseCache;
            com.squareup.moshi.Moshi.Builder builder = new com.squareup.moshi.Moshi.Builder();
            // KotlinJsonAdapterFactory is added so Moshi can build an adapter for KeyImageInfos by
            // reflection over its Kotlin properties.
            builder.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
            String json = builder.build().adapter(SmileLinesProcessImages2Mutation.KeyImageInfos.class).toJson(keyImageInfos);
            long currentTimeMillis = System.currentTimeMillis();
            SmileLinesProcessImages2Mutation.Data caseData = (SmileLinesProcessImages2Mutation.Data) this.response.getData();
            SmileLinesProcessImages2Mutation.SmileLinesProcessImages2 caseImages;
            String caseJobId;
            // Unlike the analytics job_id, the job id stored in the case stays null when it is
            // absent.
            if (caseData != null && (caseImages = caseData.getSmileLinesProcessImages2()) != null) {
                caseJobId = caseImages.getIdJob();
            } else {
                caseJobId = null;
            }
            // putCase returns the string id that the pendingUrl event carries to its observers.
            String savedCaseId = caseCache.putCase(new Case(0L, 0L, caseJobId, currentTimeMillis, this.smileImagePath, this.retractorImagePath, "", null, null, null, json, false, null, null, 0, 31619));
            pendingUrl.setValue(new Event<>(savedCaseId));
        } else {
            this.viewModel.isProcessing.setValue(Boolean.FALSE);
            Timber.e("SmileLinesProcessImages2Mutation error, response: %s", this.response);
            List errors = this.response.getErrors();
            com.apollographql.apollo.api.Error firstError;
            Map<String, Object> attributes;
            Object extensions;
            // Only the first error is inspected. Its custom attributes must hold an "extensions"
            // map with a String "code" entry, and any other shape leaves errorCode null.
            if (errors != null && !errors.isEmpty() && (firstError = (com.apollographql.apollo.api.Error) errors.get(0)) != null && (attributes = firstError.getCustomAttributes()) != null) {
                extensions = attributes.get("extensions");
            } else {
                extensions = null;
            }
            Map extensionMap = extensions instanceof Map ? (Map) extensions : null;
            Object code = extensionMap == null ? null : extensionMap.get("code");
            String errorCode = code instanceof String ? (String) code : null;
            Unit posted;
            if (errorCode != null) {
                androidx.lifecycle.MutableLiveData uploadResult = this.viewModel.uploadResult;
                DetectionError[] values = DetectionError.values();
                int length = values.length;
                int i = 0;
                DetectionError matched;
                // Linear search of DetectionError.values() for the first entry whose code equals
                // errorCode, leaving matched null when the loop runs past the end.
                while (true) {
                    if (i >= length) {
                        matched = null;
                        break;
                    }
                    matched = values[i];
                    if (Intrinsics.areEqual(matched.code, errorCode)) {
                        break;
                    }
                    i++;
                }
                // Example: a code of "X" that no entry declares puts dsUnknownError on
                // uploadResult, yet "X" itself is still sent as the analytics error below.
                DetectionError result = matched == null ? processErrorCode : matched;
                uploadResult.setValue(new Event<>(result));
                posted = Unit.INSTANCE;
            } else {
                errorCode = "";
                posted = null;
            }
            // posted is null only when no code string was found. In that case uploadResult gets
            // dsUnknownError and the analytics error becomes "noData".
            if (posted == null) {
                this.viewModel.uploadResult.setValue(new Event<>(processErrorCode));
                errorCode = "noData";
            }
            SegmentAnalytics analytics = this.viewModel.segmentAnalytics;
            com.segment.analytics.Properties analyticsPayload = new com.segment.analytics.Properties();
            Long elapsed = Long.valueOf(this.elapsedSeconds);
            analyticsPayload.put("time_process_s", elapsed);
            analyticsPayload.put("status", "fail");
            // The job id is still read on failure, since data can be present alongside errors or
            // without keyImageInfos.
            SmileLinesProcessImages2Mutation.Data failData = (SmileLinesProcessImages2Mutation.Data) this.response.getData();
            if (failData != null) {
                SmileLinesProcessImages2Mutation.SmileLinesProcessImages2 failImages = failData.getSmileLinesProcessImages2();
                if (failImages != null) {
                    String idJob = failImages.getIdJob();
                    if (idJob != null) {
                        jobId = idJob;
                    }
                }
            }
            analyticsPayload.put("job_id", jobId);
            analyticsPayload.put("error", errorCode);
            com.segment.analytics.Analytics.with(analytics.getContext()).track("Job Done", analyticsPayload);
        }
    }
}
