// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): a byte-buffer input packet.
package kc;

public final class ByteBufferPacket extends GraphValue {
    public final java.nio.ByteBuffer buffer;
    public final int width;
    public final int height;
    public final long timestamp;

    public ByteBufferPacket(java.nio.ByteBuffer buffer, int width, int height, long timestamp) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
    }
}
