// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): a float side option.
package kc;

public final class FloatOption extends GraphValue {
    public final float value;
    public final long timestamp;

    public FloatOption(float value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }
}
