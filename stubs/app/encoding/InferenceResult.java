// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): the inference result codes of the log.
package app.encoding;

public enum InferenceResult {
    NO_ERROR(0), MEDIAPIPE_ERROR(13);

    public final int code;

    InferenceResult(int code) {
        this.code = code;
    }
}
