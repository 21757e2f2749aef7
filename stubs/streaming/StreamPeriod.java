// Stands in for the ExoPlayer media period (internal, not identified further) that the merged
// ActionRunner calls through the stream wrapper's callback.
package streaming;

public interface StreamPeriod extends StreamWrapper.Callback {
    void refresh();
}
