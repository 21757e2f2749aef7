// Stands in for CameraX's SupportedSurfaceCombination (package-private in the served camera-camera2,
// built there from more arguments) as the lib copy app.camera.CameraProfileCache makes one per
// camera; nothing is read from it.
package app.camera;

import android.content.Context;

import androidx.camera.camera2.internal.compat.CameraManagerCompat;

public final class CameraEntry {
    public final String cameraId;

    public CameraEntry(Context context, String cameraId, CameraManagerCompat manager,
                       ProfileProvider profileProvider) {
        this.cameraId = cameraId;
    }
}
