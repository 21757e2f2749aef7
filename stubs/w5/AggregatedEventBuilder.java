// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): the aggregated-inference log builder.
package w5;

import app.encoding.StreamKey;
import app.encoding.TimingSnapshot;

public final class AggregatedEventBuilder {
    public Integer eventCount;
    public StreamKey streamKey;
    public TimingSnapshot latencyStats;
}
