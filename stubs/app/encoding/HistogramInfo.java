// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): the inference-stats log record, of its builder.
package app.encoding;

public final class HistogramInfo {
    public final n2.InferenceStatsBuilder builder;

    public HistogramInfo(n2.InferenceStatsBuilder builder) {
        this.builder = builder;
    }
}
