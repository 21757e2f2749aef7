// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): the aggregated-inference log event, of its builder.
package app.encoding;

public final class AppInfoWrapper {
    public final w5.AggregatedEventBuilder builder;

    public AppInfoWrapper(w5.AggregatedEventBuilder builder) {
        this.builder = builder;
    }
}
