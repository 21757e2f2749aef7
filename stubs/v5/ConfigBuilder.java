// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): the log-event builder the segmenter fills.
package v5;

import app.encoding.AppInfoWrapper;
import app.encoding.PayloadWrapper;

public final class ConfigBuilder {
    public Boolean enabled;
    public PayloadWrapper payload;
    public AppInfoWrapper appInfo;
}
