// Stands in for CameraX's SupportedSurfaceCombination (package-private in the served camera-camera2,
// built there from more arguments) as the lib copy app.camera.CameraProfileCache makes one per
// camera; nothing is read from it.
package app.camera;

import android.content.Context;

import compat.CameraManagerWrapper;

public final class CameraEntry {
    public final String cameraId;

    public CameraEntry(Context context, String cameraId, CameraManagerWrapper manager,
                       ProfileProvider profileProvider) {
        this.cameraId = cameraId;
    }
}
