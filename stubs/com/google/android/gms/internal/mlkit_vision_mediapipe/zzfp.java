// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): MediaPipe's packet creator.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class zzfp {

    public zzfn zzd(int value) {
        return new zzfn(value);
    }
}
