// CameraX's CameraCharacteristicsCompat under the name the code uses; its constructor is private
// in the served camera-camera2, so this holds one and hands its reads on.
package app.compat;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

public final class CharacteristicsReader {
    public final CameraCharacteristicsCompat compat;

    public CharacteristicsReader(CameraCharacteristicsCompat compat) {
        this.compat = compat;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return compat.get(key);
    }
}
