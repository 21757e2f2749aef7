// Stands in for ML Kit segmentation's detector-mode log enum (not served).
package app.encoding;

public enum SegmentationMode {
    STREAM, SINGLE_IMAGE
}
