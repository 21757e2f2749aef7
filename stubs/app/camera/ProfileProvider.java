// Stands in for CameraX's CamcorderProfileHelper (package-private in the served camera-camera2) as
// the lib copy app.camera.CameraProfileCache implements it.
package app.camera;

import android.media.CamcorderProfile;

public interface ProfileProvider {
    CamcorderProfile get(int cameraId, int quality);

    boolean hasProfile(int cameraId, int quality);
}
