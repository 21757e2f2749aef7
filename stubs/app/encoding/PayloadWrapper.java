// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): the segmentation log event, of its builder.
package app.encoding;

public final class PayloadWrapper {
    public final n2.SegmentationEventBuilder builder;

    public PayloadWrapper(n2.SegmentationEventBuilder builder) {
        this.builder = builder;
    }
}
