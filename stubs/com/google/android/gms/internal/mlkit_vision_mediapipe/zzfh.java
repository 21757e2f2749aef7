// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): a MediaPipe graph; the native graph is not here, so no packet can be added.
package com.google.android.gms.internal.mlkit_vision_mediapipe;

public final class zzfh {

    public void zzc(String stream, zzfn packet, long timestamp) throws zzfm {
        throw new zzfm("MediaPipe is not available");
    }
}
