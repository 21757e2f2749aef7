// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): frame conversions; only rotation is done here, the YUV conversions are native in the library.
package hc;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;
import java.nio.ByteBuffer;

public final class BitmapUtils {

    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static Bitmap bufferToBitmap(ByteBuffer buffer, int width, int height, int rotation) {
        throw new UnsupportedOperationException("YUV conversion is native in ML Kit");
    }

    public static ByteBuffer planesToBuffer(Image.Plane[] planes, int width, int height) {
        throw new UnsupportedOperationException("YUV conversion is native in ML Kit");
    }

    public static ByteBuffer convertYuvBuffer(ByteBuffer buffer, boolean yv12) {
        throw new UnsupportedOperationException("YUV conversion is native in ML Kit");
    }

    public static byte[] encodeImage(byte[] yuv, int width, int height) {
        throw new UnsupportedOperationException("YUV conversion is native in ML Kit");
    }
}
