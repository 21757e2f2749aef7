/*
 * Holds six Long values copied from either a FaceDetectorBuilder or a LatencyStatsBuilder, and
 * they are fixed at construction because every field is final.
 */
package app.encoding;

import app.transport.util.FaceDetectorBuilder;

/**
 * The fields are public and final, so readers access them directly; there are no accessors.
 */
public final class TimingSnapshot {

  public final Long sampleCount;

  public final Long startTimeMillis;

  public final Long elapsedMillis;

  public final Long minLatency;

  public final Long maxLatency;

  public final Long totalLatency;

  /**
   * Copies each builder field into the field of the same name, cast to Long; a null builder throws
   * NullPointerException on the first read.
   */
  public TimingSnapshot(FaceDetectorBuilder builder) {
    this.sampleCount = (Long) builder.sampleCount;
    this.startTimeMillis = (Long) builder.startTimeMillis;
    this.elapsedMillis = (Long) builder.elapsedMillis;
    this.minLatency = (Long) builder.minLatency;
    this.maxLatency = (Long) builder.maxLatency;
    this.totalLatency = (Long) builder.totalLatency;
  }

  /**
   * The segmenter's latency stats, taken slot by slot in the order it fills them (mean, max, p75,
   * median, p25, min).
   */
  public TimingSnapshot(app.transport.util.LatencyStatsBuilder builder) {
    this.sampleCount = builder.mean;
    this.startTimeMillis = builder.max;
    this.elapsedMillis = builder.p75;
    this.minLatency = builder.median;
    this.maxLatency = builder.p25;
    this.totalLatency = builder.min;
  }
}
