// Stands in for ML Kit segmentation's detector-options log builder (not served).
package app.encoding;

public final class DetectorSettingsBuilder {
    public SegmentationMode detectorMode;
    public Float ratio;
    public Boolean categoryChangePrevented;
}
