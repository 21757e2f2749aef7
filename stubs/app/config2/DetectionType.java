// Stands in for ML Kit's log event type (ML Kit's internals are not served).
package app.config2;

public enum DetectionType {
    OPTIONAL_MODULE_FACE_DETECTION
}
