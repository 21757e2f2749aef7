// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): a boolean side option.
package kc;

public final class BooleanOption extends GraphValue {
    public final boolean value;
    public final long timestamp;

    public BooleanOption(boolean value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
