// Stands in for an ExoPlayer listener type that the merged ViewCallback implements but never calls
// through (internal to the served exoplayer-core; not identified further).
package source;

public final class SampleBuffer {
    private SampleBuffer() {
    }

    public interface Listener {
    }
}
