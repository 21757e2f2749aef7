// Stands in for ML Kit segmentation's detector-options log record (not served).
package app.encoding;

public final class DetectorSettings {
    public final SegmentationMode detectorMode;
    public final Float streamModeSmoothingRatio;
    public final Boolean rawSizeMaskEnabled;

    public DetectorSettings(DetectorSettingsBuilder builder) {
        this.detectorMode = builder.detectorMode;
        this.streamModeSmoothingRatio = builder.ratio;
        this.rawSizeMaskEnabled = builder.categoryChangePrevented;
    }
}
