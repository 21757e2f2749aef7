/*
 * Receives the result of the SmileLinesProcessImages2 mutation, timed from startNanos. A failure
 * is logged and tracked at once as a failed "Job Done" event with the exception message, and then
 * an ActionRunner with kind 6 is posted to the view model's handler. A response is handed whole to
 * a ProcessResponseTask on that same handler, together with the elapsed seconds and both image
 * paths, and the task decides between success and failure.
 */
package app.camera2;

import android.os.Handler;

import app.camera.ActionRunner;

import app.update.SegmentAnalytics;

import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation;
import timber.log.Timber;

public final class ProcessResponseCallback extends com.apollographql.apollo.ApolloCall.Callback<SmileLinesProcessImages2Mutation.Data> {
    public final long startNanos;
    public final ProcessingViewModel viewModel;
    public final String retractorImagePath;
    public final String smileImagePath;

    public ProcessResponseCallback(long startNanos, ProcessingViewModel processingViewModel, String retractorImagePath, String smileImagePath) {
        super();
        this.startNanos = startNanos;
        this.viewModel = processingViewModel;
        this.retractorImagePath = retractorImagePath;
        this.smileImagePath = smileImagePath;
    }

    @Override
    public void onFailure(com.apollographql.apollo.exception.ApolloException apolloException) {
        Timber.e(apolloException, "SmileLinesProcessImages2Mutation error");
        long nanoTime = System.nanoTime() - this.startNanos;
        // Integer division truncates to whole seconds, so 2,900,000,000 ns elapsed is reported as
        // 2.
        Long elapsedSeconds = Long.valueOf(nanoTime / 1000000000);
        SegmentAnalytics analytics = this.viewModel.segmentAnalytics;
        com.segment.analytics.Properties analyticsPayload = new com.segment.analytics.Properties();
        analyticsPayload.put("time_process_s", elapsedSeconds);
        analyticsPayload.put("status", "fail");
        String message = apolloException.getMessage();
        analyticsPayload.put("error", message);
        com.segment.analytics.Analytics.with(analytics.getContext()).track("Job Done", analyticsPayload, null);
        ProcessingViewModel processingViewModel = this.viewModel;
        processingViewModel.handler.post(new ActionRunner(processingViewModel, 6));
    }

    @Override
    public void onResponse(com.apollographql.apollo.api.Response<SmileLinesProcessImages2Mutation.Data> apolloResponse) {
        Long elapsedSeconds = Long.valueOf((System.nanoTime() - this.startNanos) / 1000000000);
        ProcessingViewModel processingViewModel = this.viewModel;
        Handler handler = processingViewModel.handler;
        // A response carrying GraphQL errors still arrives here rather than in onFailure, so it
        // also goes to the task, which sorts it out.
        ProcessResponseTask processResponseTask = new ProcessResponseTask(processingViewModel, apolloResponse, elapsedSeconds.longValue(), this.retractorImagePath, this.smileImagePath);
        handler.post(processResponseTask);
    }
}
