// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): the inference-stats log builder.
package n2;

import app.encoding.InferenceResult;

public final class InferenceStatsBuilder {
    public Long latencyMs;
    public InferenceResult resultCode;
    public Boolean firstInference;
    public Boolean primaryFlag;
    public Boolean secondaryFlag;
}
