// Stands in for an ExoPlayer sample-queue listener type that the merged ViewCallback implements but
// never calls through (internal to the served exoplayer-core).
package source;

public final class SampleBuffer {
    private SampleBuffer() {
    }

    public interface Listener {
    }
}
