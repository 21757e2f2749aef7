// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): a MediaPipe graph error.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public class zzfm extends Exception {

    public zzfm(String message) {
        super(message);
    }
}
