/*
 * Converts a frame or bitmap into a MediaPipe input packet, feeds a sequence id and then that
 * packet into the graph runner, and wraps the graph's result as segmentation output. The runner is
 * the central shared state. load creates and starts it under the instance lock, release closes and
 * clears it, and run reads it without taking that lock. After each run, logInferenceEvent reports
 * through three channels: a rate-checked single event, a latency aggregation that is flushed when
 * the logger allows it, and a telemetry call gated to once per 30 minutes.
 */
package app.segmentation;

import a6.ConstructorMarker;

import com.google.mlkit.common.MlKitException;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.os.SystemClock;
import android.util.Log;

import registry.i0;

import com.google.android.gms.internal.mlkit_vision_mediapipe.zzfh;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzfm;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzfn;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzfp;
import com.google.mlkit.vision.mediapipe.utils.ImageConvertNativeUtils;

import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.common.sdkinternal.MLTaskInput;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import gc.FrameData;

import hc.BitmapUtils;
import hc.FormatConverter;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;


import kc.BitmapPacket;
import kc.BooleanOption;
import kc.ByteBufferPacket;
import kc.FloatOption;
import kc.GraphConfig;
import kc.GraphHandle;
import kc.GraphRunner;
import kc.GraphValue;

import lc.SegmentationResult;

import mc.SegmentationOutput;

import n2.InferenceStatsBuilder;
import n2.SegmentationEventBuilder;

import oc.SegmenterOptions;

import app.config.GservicesLoader;

import v5.LogEventFactory;

import w.PacketMap;

import w5.AggregatedEventBuilder;

import app.transport.util.LatencyStatsBuilder;

import y8.Trace;

import app.encoding.PayloadWrapper;
import app.encoding.StreamKey;
import app.encoding.DetectorSettingsBuilder;
import app.encoding.AppInfoWrapper;
import app.encoding.SegmentationMode;
import app.encoding.DetectorSettings;
import app.encoding.TimingSnapshot;
import app.encoding.Token;
import app.encoding.RangeKey;
import app.encoding.HistogramInfo;
import com.google.common.collect.ImmutableList;
import app.transport.util.ListMultimap;
import app.encoding.ListMultimapImpl;
import app.encoding.InferenceResult;
import app.encoding.MetricsLogger;
import app.encoding.EventType;
import app.encoding.TimestampResetListener;
import v5.ConfigBuilder;
import app.encoding.VisionClientHolder;

/**
 * Runs segmentation through a MediaPipe graph. load must run before
 * run, and release frees the graph. Every load, inference and close is also reported to
 * the metrics logger.
 */
@SuppressLint("RestrictedApi")
public final class SelfieSegmenter extends MLTask<Object, MLTaskInput> {

  /**
   * Used here to compute the image size attached to each logged inference event.
   */
  public static final FormatConverter converter = FormatConverter.INSTANCE;

  /**
   * Null until load and again after release. run throws NullPointerException if it finds this
   * null.
   */
  public GraphRunner graphRunner;
  public final MlKitContext context;
  /**
   * Built once in the constructor and attached to every logged event and every aggregation key.
   */
  public final DetectorSettings detectorOptions;
  public final SegmenterOptions options;
  public final MetricsLogger metricsLogger;
  public final VisionClientHolder usageTracker;
  /**
   * Cleared only after a successful run, so failed runs keep reporting as first.
   */
  public boolean isFirstInference = true;
  /**
   * Sent to the graph as seq_id. It grows by one on each load that builds a runner, and by one on
   * each run in mode 2. For example, in mode 2 the first run after the first load sends 2. In
   * other modes it stays at the load count, for example 1.
   */
  public int frameCount = 0;

  public SelfieSegmenter(MlKitContext context, SegmenterOptions options, MetricsLogger metricsLogger) {
    super();
    this.context = context;
    this.options = options;
    DetectorSettingsBuilder builder = new DetectorSettingsBuilder();
    // Only mode 1 maps to STREAM. Every other value, including 2 (which run treats
    // specially), maps to SINGLE_IMAGE.
    builder.detectorMode = options.mode == 1
            ? SegmentationMode.STREAM
            : SegmentationMode.SINGLE_IMAGE;
    builder.ratio = options.ratio;
    builder.categoryChangePrevented = Boolean.FALSE;
    this.detectorOptions = new DetectorSettings(builder);
    this.metricsLogger = metricsLogger;
    // Tracks when telemetry was last sent, and owns the client that logInferenceEvent uses for the
    // 30-minute report.
    this.usageTracker = new VisionClientHolder(context.getApplicationContext(), "mlkit:vision");
  }

  @Override
  public void release() {
    // Calling release twice is harmless. The close event is logged only when a runner existed.
    // Resetting isFirstInference makes the next inference after a reload report as first again.
    synchronized (this){
      if (graphRunner != null){
        graphRunner.close();
        graphRunner = null;
        logSimpleEvent(EventType.ON_DEVICE_SEGMENTATION_CLOSE);
      }
      isFirstInference = true;
    }
  }

  @Override
  public synchronized void load() throws MlKitException {
    // Only the first call after construction or release builds and starts a runner. Later calls do
    // nothing and log nothing.
    if (graphRunner == null) {
      frameCount++;
      logSimpleEvent(EventType.ON_DEVICE_SEGMENTATION_LOAD);
      HashMap<String, GraphValue> options = new HashMap<>();
      // The blend ratio comes straight from the segmenter options. The same value is also recorded
      // in detectorOptions.
      options.put("combine_with_previous_ratio", new FloatOption(this.options.ratio, 0L));
      options.put(
              "use_optimal_output_mask_size",
              new BooleanOption(false, 0L));
      // Names the graph asset, the input stream that run feeds, and the single output stream.
      GraphConfig config = new GraphConfig(
              context,
              "segmentation_graph.binarypb",
              "input_frames",
              ImmutableList.of("output_frames"),
              null,
              options);
      graphRunner = new GraphRunner(config);
      graphRunner.start();
    }
  }

  /**
   * The first parameter becomes both the logged result code and part of the aggregation key.
   */
  public void logInferenceEvent(
          InferenceResult errorCode, FrameData data, long startTime) {
    // startTime is taken at the start of run, so cost covers image conversion plus the
    // graph run. For example, 1000 to 1042 gives 42.
    long cost = SystemClock.elapsedRealtime() - startTime;
    MetricsLogger logger = metricsLogger;
    EventType inferenceType = EventType.ON_DEVICE_SEGMENTATION_INFERENCE;
    long currentTime = SystemClock.elapsedRealtime();
    // The log time is stored before the event is built, so the next shouldLog check measures from
    // this call.
    if (logger.shouldLog(inferenceType, currentTime)) {
      logger.lastLogTimes.put(inferenceType, currentTime);
      ConfigBuilder eventBuilder = new ConfigBuilder();
      Boolean enabled = Boolean.TRUE;
      eventBuilder.enabled = enabled;
      SegmentationEventBuilder inferenceBuilder = new SegmentationEventBuilder();
      InferenceStatsBuilder statsBuilder = new InferenceStatsBuilder();
      // The mask clears the sign bit, so a negative value can never be logged. For example, -1
      // would become Long.MAX_VALUE.
      statsBuilder.latencyMs = cost & 0x7fffffffffffffffL;
      statsBuilder.resultCode = errorCode;
      statsBuilder.firstInference = isFirstInference;
      statsBuilder.primaryFlag = enabled;
      statsBuilder.secondaryFlag = enabled;
      inferenceBuilder.histogramInfo = new HistogramInfo(statsBuilder);
      int format = data.format;
      int imageSize = converter.imageSize(data);
      GservicesLoader imageInfoBuilder = new GservicesLoader(3);
      Token imageFormat;
      // -1 is the format this code uses for bitmaps. The other cases are Android ImageFormat
      // constants, and any unmatched format is logged as UNKNOWN_FORMAT.
      switch (format) {
        case -1:
          imageFormat = Token.BITMAP;
          break;
        case 35:
          imageFormat = Token.YUV_420_888;
          break;
        case 842094169:
          imageFormat = Token.YV12;
          break;
        case 16:
          imageFormat = Token.NV16;
          break;
        case 17:
          imageFormat = Token.NV21;
          break;
        default:
          imageFormat = Token.UNKNOWN_FORMAT;
          break;
      }
      imageInfoBuilder.source = imageFormat;
      imageInfoBuilder.state = imageSize & 0x7fffffff;
      inferenceBuilder.rangeKey = new RangeKey(imageInfoBuilder);
      inferenceBuilder.detectorSettings = detectorOptions;
      eventBuilder.payload = new PayloadWrapper(inferenceBuilder);
      logger.log(LogEventFactory.create(eventBuilder), inferenceType, logger.getLogContext());
    }

    // Add aggregation event
    i0 streamKeyBuilder = new i0((ConstructorMarker) null);
    streamKeyBuilder.c = detectorOptions;
    streamKeyBuilder.a = errorCode;
    streamKeyBuilder.b = isFirstInference;
    // Latencies are grouped under this key, which is built from the detector settings, the result
    // code and the first-inference flag.
    StreamKey streamKey = new StreamKey(streamKeyBuilder);
    MetricsLogger aggregateLogger = metricsLogger;
    EventType aggregateType = EventType.AGGREGATED_ON_DEVICE_SEGMENTATION;
    // The multimap is created on the first inference after each flush, because the flush removes
    // it.
    if (!aggregateLogger.aggregations.containsKey(aggregateType)) {
      aggregateLogger.aggregations.put(aggregateType, new ListMultimapImpl<>());
    }
    ListMultimap<Object, Long> latencies = aggregateLogger.aggregations.get(aggregateType);
    latencies.put(streamKey, cost);
    long aggregateTime = SystemClock.elapsedRealtime();
    if (aggregateLogger.shouldLog(aggregateType, aggregateTime)) {
      aggregateLogger.lastLogTimes.put(aggregateType, aggregateTime);
      for (Object key : latencies.keySet()) {
        List<Long> list = latencies.get(key);
        // The list is sorted in place before the percentile calls. For example, [45, 10, 20]
        // becomes [10, 20, 45]. Calls at 0 and 100 supply min and max, and the total of 75 over 3
        // entries gives a mean of 25 by integer division.
        Collections.sort(list);
        LatencyStatsBuilder latencyStats = new LatencyStatsBuilder();
        long total = 0L;
        for (Long latency : list) {
          total = latency + total;
        }
        latencyStats.mean = (total / list.size()) & 0x7fffffffffffffffL;
        latencyStats.max = MetricsLogger.percentile(list, 100.0) & 0x7fffffffffffffffL;
        latencyStats.p75 = MetricsLogger.percentile(list, 75.0) & 0x7fffffffffffffffL;
        latencyStats.median = MetricsLogger.percentile(list, 50.0) & 0x7fffffffffffffffL;
        latencyStats.p25 = MetricsLogger.percentile(list, 25.0) & 0x7fffffffffffffffL;
        latencyStats.min = MetricsLogger.percentile(list, 0.0) & 0x7fffffffffffffffL;
        TimingSnapshot snapshot = new TimingSnapshot(latencyStats);
        int count = latencies.get(key).size();
        StreamKey eventKey = (StreamKey) key;
        ConfigBuilder eventBuilder = new ConfigBuilder();
        eventBuilder.enabled = Boolean.TRUE;
        AggregatedEventBuilder aggregatedBuilder = new AggregatedEventBuilder();
        aggregatedBuilder.eventCount = count & 0x7fffffff;
        aggregatedBuilder.streamKey = eventKey;
        aggregatedBuilder.latencyStats = snapshot;
        eventBuilder.appInfo = new AppInfoWrapper(aggregatedBuilder);
        aggregateLogger.log(LogEventFactory.create(eventBuilder), aggregateType, aggregateLogger.getLogContext());
      }
      // Removing the whole multimap after a flush means the next batch starts empty, so no latency
      // is reported twice.
      aggregateLogger.aggregations.remove(aggregateType);
    }

    long now = System.currentTimeMillis();
    VisionClientHolder tracker = usageTracker;
    int resultCode = errorCode.code;
    // The wall-clock start is back-dated by the measured latency. For example, now = 1,000,000
    // with cost = 42 gives 999,958.
    long startMillis = now - cost;
    synchronized (tracker) {
      long elapsed = SystemClock.elapsedRealtime();
      // Report at most once every 30 minutes.
      if (tracker.lastTimestamp.get() == -1L || elapsed - tracker.lastTimestamp.get() > TimeUnit.MINUTES.toMillis(30L)) {
        TelemetryLoggingClient eventLogger = tracker.client;
        TelemetryData batch = new TelemetryData(0,
                Arrays.asList(new MethodInvocation[]{new MethodInvocation(24314, resultCode, 0, startMillis, now, null, null, 0)}));
        Task<Void> result = eventLogger.log(batch);
        // The listener gets the elapsed time of this attempt and runs on the main thread only if
        // the log task fails.
        TimestampResetListener listener = new TimestampResetListener(tracker, elapsed);
        result.addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
      }
    }
  }

  /**
   * Used for load and close events. Unlike the inference event, this method makes no shouldLog
   * check.
   */
  public void logSimpleEvent(EventType eventType) {
    MetricsLogger logger = metricsLogger;
    ConfigBuilder eventBuilder = new ConfigBuilder();
    eventBuilder.enabled = Boolean.TRUE;
    SegmentationEventBuilder inferenceBuilder = new SegmentationEventBuilder();
    inferenceBuilder.detectorSettings = detectorOptions;
    eventBuilder.payload = new PayloadWrapper(inferenceBuilder);
    logger.log(LogEventFactory.create(eventBuilder), eventType, logger.getLogContext());
  }

  @Override
  public Object run(MLTaskInput originalData) throws MlKitException {
    FrameData data = (FrameData) originalData;
    // cost holds the start time at this point. logInferenceEvent subtracts it from the current
    // time, so the measured time includes image conversion.
    long cost = SystemClock.elapsedRealtime();
    // A non-null array leads to the direct byte-buffer packet. A null array leads to the bitmap
    // branch below.
    byte[] imageBuffer = ImageConvertNativeUtils.a(data);
    int width = imageBuffer != null ? data.width : data.width;
    int height = imageBuffer != null ? data.height : data.height;
    // Rotated by 90 or 270 degrees: swap the packet dimensions.
    if (imageBuffer != null && (data.rotation / 90) % 2 == 1) {
      width = data.height;
      height = data.width;
    }
    // The seq_id packet and the image packet are both sent with this same timestamp.
    long timestampMicros = SystemClock.elapsedRealtimeNanos() / 1000L;
    GraphValue packet;
    if (imageBuffer == null) {
      Bitmap bitmap;
      // A bitmap present on the frame takes priority over the format field.
      if (data.bitmap != null) {
        bitmap = BitmapUtils.rotateBitmap(data.bitmap, data.rotation, data.width, data.height);
      } else {
        int format = data.format;
        if (format == -1) {
          Bitmap source = data.bitmap;
          Objects.requireNonNull(source, "null reference");
          bitmap = BitmapUtils.rotateBitmap(source, data.rotation, data.width, data.height);
        } else if (format == 17) {
          ByteBuffer nv21Buffer = data.buffer;
          Objects.requireNonNull(nv21Buffer, "null reference");
          bitmap = BitmapUtils.bufferToBitmap(nv21Buffer, data.width, data.height, data.rotation);
        } else if (format == 35) {
          Image.Plane[] planes = data.getPlanes();
          Objects.requireNonNull(planes, "null reference");
          // YUV_420_888 planes are first packed into a single buffer, then go through the same
          // buffer-to-bitmap conversion used for NV21.
          ByteBuffer yuvBuffer = BitmapUtils.planesToBuffer(planes, data.width, data.height);
          bitmap = BitmapUtils.bufferToBitmap(yuvBuffer, data.width, data.height, data.rotation);
        } else if (format == 842094169) {
          ByteBuffer yv12Buffer = data.buffer;
          Objects.requireNonNull(yv12Buffer, "null reference");
          int rotation = data.rotation;
          byte[] encoded = BitmapUtils.encodeImage(
                  BitmapUtils.convertYuvBuffer(yv12Buffer, true).array(), data.width, data.height);
          Bitmap decoded = BitmapFactory.decodeByteArray(encoded, 0, encoded.length);
          // Rotation uses the decoded bitmap's own size rather than the frame's width and height.
          bitmap = BitmapUtils.rotateBitmap(decoded, rotation, decoded.getWidth(), decoded.getHeight());
        } else {
          throw new MlKitException("Unsupported image format", 13);
        }
      }
      packet = new BitmapPacket(bitmap, timestampMicros);
    } else {
      // The bytes are copied into a direct buffer. rewind resets the position to 0, so the graph
      // reads from the start rather than from the end left by put.
      ByteBuffer buffer = ByteBuffer.allocateDirect(imageBuffer.length);
      buffer.put(imageBuffer);
      ((Buffer) buffer).rewind();
      packet = new ByteBufferPacket(buffer, width, height, timestampMicros);
    }

    // In mode 2 each frame gets a new sequence id. In other modes the id stays fixed between
    // loads.
    if (options.mode == 2) {
      frameCount++;
    }

    // Feed the sequence id for this frame into the graph.
    GraphRunner runner = this.graphRunner;
    // Fails here if load has not run or release has cleared the runner.
    Objects.requireNonNull(runner, "null reference");
    int sequenceId = this.frameCount;
    runner.checkStarted();
    GraphHandle handle = runner.handle;
    Objects.requireNonNull(handle, "null reference");
    zzfp packetCreator = handle.packetCreator;
    Objects.requireNonNull(packetCreator, "null reference");
    zzfn sequencePacket = packetCreator.zzd(sequenceId);
    try {
      zzfh graph = handle.graph;
      Objects.requireNonNull(graph, "null reference");
      graph.zzc("seq_id", sequencePacket, timestampMicros);
    } catch (zzfm e) {
      sequencePacket.zze();
      Log.e("g", "Mediapipe error: ", e);
      String message = String.valueOf(e.getMessage());
      throw new MlKitException("Mediapipe failed with message: " + message, 13);
    }

    try {
      GraphRunner currentRunner = this.graphRunner;
      Objects.requireNonNull(currentRunner, "null reference");
      PacketMap outputPackets = new PacketMap();
      currentRunner.checkStarted();
      Trace trace = Trace.create("MediaPipeGraphRunner#run");
      trace.start();
      Object output;
      // The trace is closed on both the success and the error path. A failure while closing is
      // attached as suppressed, so the original error still propagates.
      try {
        GraphHandle currentHandle = currentRunner.handle;
        Objects.requireNonNull(currentHandle, "null reference");
        output = currentHandle.process(packet, outputPackets);
      } catch (Throwable t) {
        try {
          trace.close();
        } catch (Throwable suppressed) {
          t.addSuppressed(suppressed);
        }
        throw t;
      }
      trace.close();
      SegmentationResult result = (SegmentationResult) output;
      // The event is logged before the flag is cleared, so the first successful run reports
      // firstInference as true.
      logInferenceEvent(InferenceResult.NO_ERROR, data, cost);
      isFirstInference = false;
      return new SegmentationOutput(result);
    } catch (MlKitException e) {
      logInferenceEvent(InferenceResult.MEDIAPIPE_ERROR, data, cost);
      throw e;
    }
  }
}
