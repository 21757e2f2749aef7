// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): a bitmap input packet.
package kc;

public final class BitmapPacket extends GraphValue {
    public final android.graphics.Bitmap bitmap;
    public final long timestamp;

    public BitmapPacket(android.graphics.Bitmap bitmap, long timestamp) {
        this.bitmap = bitmap;
        this.timestamp = timestamp;
    }
}
