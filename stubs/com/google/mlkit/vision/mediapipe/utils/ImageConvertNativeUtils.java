// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): the native frame conversion, which is not here, so no frame is converted.
package com.google.mlkit.vision.mediapipe.utils;

import gc.FrameData;

public final class ImageConvertNativeUtils {

    public static byte[] a(FrameData data) {
        return null;
    }
}
