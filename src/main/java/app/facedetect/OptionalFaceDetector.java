/*
 * Creates a face detector for an optional module and limits how often its detection runs. The
 * constructor combines model options, a version holder and a listener group into a
 * FaceDetectorImpl2, and throws if a required property is null. runDetection reads and updates
 * that detector's lastRunTimes map. When a run is allowed, it turns the numeric face options into
 * mode enums, bundles them with the listener and callback into a request, and queues a
 * DetectionTask on the ML Kit worker thread executor.
 */
package app.facedetect;

import android.content.Context;
import android.os.SystemClock;

import registry.i0;

import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import common.VersionHolder;

import com.google.android.gms.common.internal.LibraryVersion;

import java.util.concurrent.TimeUnit;

import events.EventPayload;

import app.transport.util.FaceDetectorBuilder;

import config2.FaceOptions;
import app.config2.FaceDetectionRequest;
import app.config2.ClassificationMode;
import app.config2.ContourMode;
import app.config2.LandmarkMode;
import app.config2.PerformanceMode;
import app.config2.DetectorSettings;
import app.config2.ModelOptions;
import app.config2.ListenerGroup;
import app.config2.DetectionTask;
import app.config2.ResultCallback;
import app.config2.DetectionType;
import app.config2.FaceDetectorImpl2;
import app.config2.DetectionListener;
import app.config2.DetectionRequestBuilder;

public final class OptionalFaceDetector {
  /**
   * Shared with runDetection, which uses its lastRunTimes, versionHolder and moduleName.
   */
  public final FaceDetectorImpl2 detector;

  public OptionalFaceDetector(Context context) {
    String moduleName = "optional-module-face";
    Boolean enableFirelog = Boolean.TRUE;
    Integer firelogEventType = 1;
    if (enableFirelog != null && firelogEventType != null) {
      ModelOptions modelOptions = new ModelOptions(moduleName, true, firelogEventType.intValue());
      VersionHolder versionHolder = new VersionHolder(context);
      ListenerGroup listenerGroup = new ListenerGroup(context, modelOptions);
      detector = new FaceDetectorImpl2(context,
          versionHolder,
          listenerGroup,
          moduleName);
      return;
    }
    // Lists each null property with a leading space, so if both are null the message ends "
    // enableFirelog firelogEventType".
    StringBuilder missing = new StringBuilder();
    if (enableFirelog == null) {
      missing.append(" enableFirelog");
    }
    if (firelogEventType == null) {
      missing.append(" firelogEventType");
    }
    String missingNames = String.valueOf(missing);
    // 28 is the length of "Missing required properties:", so the builder is sized for the whole
    // message.
    int capacity = missingNames.length() + 28;
    String message = new StringBuilder(capacity).append("Missing required properties:").append(missingNames).toString();
    throw new IllegalStateException(message);
  }

  /** Runs at most once every 30 seconds per detection type. */
  public final void runDetection(FaceOptions options, DetectionListener listener, ResultCallback callback) {
    // elapsedRealtime counts from boot and includes sleep, so changing the wall clock does not
    // affect throttling.
    long currentTime = SystemClock.elapsedRealtime();
    DetectionType key = DetectionType.OPTIONAL_MODULE_FACE_DETECTION;
    // If the last run was at 10,000 ms and now is 35,000 ms, the gap of 25,000 is not over 30,000,
    // so nothing happens. A gap of exactly 30,000 is also skipped.
    if (detector.lastRunTimes.get(key) == null || currentTime - detector.lastRunTimes.get(key) > 
        TimeUnit.SECONDS.toMillis(30L)) {
      // The time is stored before the request is built and queued, so a run that fails later still
      // starts a new 30-second window.
      detector.lastRunTimes.put(key, currentTime);
      DetectionRequestBuilder requestBuilder = new DetectionRequestBuilder();
      requestBuilder.useCurrentContextIfAvailable = Boolean.TRUE;
      i0 detectionRequest = new i0((registry.Registry) null);
      FaceDetectorBuilder builder = new FaceDetectorBuilder();

      // Only a value of 2 enables the full mode. Every other value selects the off or FAST choice,
      // here and in the three checks below.
      builder.classification = options.classification == 2 ? 
          ClassificationMode.ALL_CLASSIFICATIONS : 
          ClassificationMode.NO_CLASSIFICATIONS;
      builder.landmarks = options.landmarks == 2 ?
          LandmarkMode.ALL_LANDMARKS : 
          LandmarkMode.NO_LANDMARKS;
      builder.contours = options.contours == 2 ?
          ContourMode.ALL_CONTOURS :
          ContourMode.NO_CONTOURS;
      builder.performance = options.performance == 2 ? 
          PerformanceMode.ACCURATE :
          PerformanceMode.FAST;
      builder.tracking = options.tracking;
      builder.minFaceSize = options.minFaceSize;

      detectionRequest.a = new DetectorSettings(builder);
      detectionRequest.b = listener;
      detectionRequest.c = callback;

      requestBuilder.context = new FaceDetectionRequest(detectionRequest);
      EventPayload request = new EventPayload(requestBuilder, 0);
      // The value held by versionHolder takes precedence; otherwise the key is looked up by
      // module name.
      String moduleKey = detector.versionHolder.hasValue() ? detector.versionHolder.getValue() : 
          LibraryVersion.getInstance().getVersion(detector.moduleName);
      Object executorHolder = MLTaskExecutor.getInstance();
      // The task runs on a worker thread, so this method returns without waiting for detection
      // results.
      MLTaskExecutor.workerThreadExecutor().execute(new DetectionTask(detector, request, key, moduleKey, 0));
    }
  }
}
