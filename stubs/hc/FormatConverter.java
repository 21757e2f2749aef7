// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): the byte size of a frame.
package hc;

import gc.FrameData;

public final class FormatConverter {
    public static final FormatConverter INSTANCE = new FormatConverter();

    public int imageSize(FrameData data) {
        if (data.bitmap != null) {
            return data.bitmap.getAllocationByteCount();
        }
        return data.buffer != null ? data.buffer.limit() : 0;
    }
}
