// Stands in for an ML Kit face-options log enum (ML Kit's internals are not served).
package app.config2;

public enum ContourMode {
    NO_CONTOURS, ALL_CONTOURS
}
