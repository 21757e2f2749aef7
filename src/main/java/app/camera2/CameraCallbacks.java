package app.camera2;

import android.net.Uri;

import co.gallara.smileplus.ui.camera.CameraTakeView;
import app.logging.Logger2;

import java.util.Map;

/**
 * The five shared instances behave alike; only their names tell call sites apart.
 */
public final class CameraCallbacks implements f9.e_2, y6.g_2.a_2, g6.k_2 {

    public static final CameraCallbacks mediaCallback  = new CameraCallbacks();
    public static final CameraCallbacks uploadCallback  = new CameraCallbacks();
    public static final CameraCallbacks flashCallback  = new CameraCallbacks();
    public static final CameraCallbacks shutterCallback  = new CameraCallbacks();
    public static final CameraCallbacks permissionCallback  = new CameraCallbacks();



    /**
     * Builds a new array and element on each call, so callers never share them.
     */
    public g6.h[] a() {
        return new g6.h[]{new q6.c_2()};
    }
    @Override
    public g6.h[] f(Uri uri, Map headers) {
        return this.a();
    }
    @Override
    public void j(Exception e) {
        String[] strings = CameraTakeView.REQUIRED_PERMISSIONS;
        // Only logs; the exception goes no further.
        Logger2.error(e, "Face detection error");
    }

    // Accepts COMM and MLLT frames; version 2 frame ids have only three characters.
    public boolean c(int version, int first, int second, int third, int fourth) {
        y6.g_2.a_2 predicate = m6.d_2.u;
        return 67 == first && 79 == second && 77 == third && (77 == fourth || 2 == version) || 77 == first && 76 == second && 76 == third && (84 == fourth || 2 == version);
    }
}
