// Stands in for ML Kit's log event builder (ML Kit's internals are not served).
package app.config2;

public final class DetectionRequestBuilder {
    public Boolean useCurrentContextIfAvailable;
    public FaceDetectionRequest context;
}
