// Stands in for ExoPlayer's HLS media period (exoplayer-hls internals) as the merged ActionRunner
// calls it through the stream wrapper's callback.
package streaming;

public interface StreamPeriod extends StreamWrapper.Callback {
    void refresh();
}
