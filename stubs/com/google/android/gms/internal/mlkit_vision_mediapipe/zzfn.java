// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): a MediaPipe packet.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class zzfn {
    public final Object value;

    public zzfn(Object value) {
        this.value = value;
    }

    public void zze() {
    }
}
