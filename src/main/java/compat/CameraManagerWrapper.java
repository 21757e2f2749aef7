// CameraX's CameraManagerCompat under the name the code uses; its constructor is private in the
// served camera-camera2, so this holds one.
package compat;

import android.content.Context;
import android.os.Handler;

import androidx.camera.camera2.internal.compat.CameraManagerCompat;

public final class CameraManagerWrapper {
    public final CameraManagerCompat compat;

    public CameraManagerWrapper(CameraManagerCompat compat) {
        this.compat = compat;
    }

    public static CameraManagerWrapper create(Context context, Handler handler) {
        return new CameraManagerWrapper(CameraManagerCompat.from(context, handler));
    }
}
