// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): the log event types of the segmenter.
package app.encoding;

public enum EventType {
    ON_DEVICE_SEGMENTATION_LOAD, ON_DEVICE_SEGMENTATION_INFERENCE, ON_DEVICE_SEGMENTATION_CLOSE, AGGREGATED_ON_DEVICE_SEGMENTATION
}
