// Stands in for ExoPlayer's SimpleDecoder as the merged ViewCallback names it: its lock, its pool
// of free output buffers and its wake-up of the decode loop are private in the served exoplayer-core.
package decoder;

public abstract class BaseDecoder {
    public final Object lock = new Object();
    public OutputBuffer[] outputBuffers;
    public int outputBufferCount;

    public abstract void notifyDecoder();
}
