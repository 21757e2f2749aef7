// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): the latency-stats log builder.
package app.transport.util;

public final class LatencyStatsBuilder {
    public Long mean;
    public Long max;
    public Long p75;
    public Long median;
    public Long p25;
    public Long min;
}
