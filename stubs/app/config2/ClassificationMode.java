// Stands in for an ML Kit face-options log enum (ML Kit's internals are not served).
package app.config2;

public enum ClassificationMode {
    NO_CLASSIFICATIONS, ALL_CLASSIFICATIONS
}
