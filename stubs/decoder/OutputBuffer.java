// Stands in for ExoPlayer's decoder output buffer as the merged ViewCallback names it, with the
// owner's release callback under the name it gives it (the pool it returns to is private in the
// served exoplayer-core).
package decoder;

public abstract class OutputBuffer {
    public interface Owner {
        void onFrameReleased(OutputBuffer buffer);
    }
}
