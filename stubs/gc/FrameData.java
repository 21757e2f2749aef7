// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): a frame as the segmenter reads it.
package gc;

import android.graphics.Bitmap;
import android.media.Image;
import com.google.mlkit.common.sdkinternal.MLTaskInput;
import java.nio.ByteBuffer;

public final class FrameData implements MLTaskInput {
    public int width;
    public int height;
    public int rotation;
    public int format;
    public Bitmap bitmap;
    public ByteBuffer buffer;
    public Image.Plane[] planes;

    public Image.Plane[] getPlanes() {
        return planes;
    }
}
