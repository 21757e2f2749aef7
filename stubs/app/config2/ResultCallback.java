// Stands in for ML Kit's enum of the error code of a log record (ML Kit's internals are not served).
package app.config2;

public enum ResultCallback {
    UNKNOWN
}
