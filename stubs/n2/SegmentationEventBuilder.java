// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): the segmentation log-event builder.
package n2;

import app.encoding.DetectorSettings;
import app.encoding.HistogramInfo;
import app.encoding.RangeKey;

public final class SegmentationEventBuilder {
    public HistogramInfo histogramInfo;
    public RangeKey rangeKey;
    public DetectorSettings detectorSettings;
}
