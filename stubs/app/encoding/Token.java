// Stands in for ML Kit's image-format log enum (ML Kit's internals are not served).
package app.encoding;

public enum Token {
    BITMAP, YUV_420_888, YV12, NV16, NV21, UNKNOWN_FORMAT
}
