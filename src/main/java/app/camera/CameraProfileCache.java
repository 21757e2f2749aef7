package app.camera;

import android.content.Context;
import android.media.CamcorderProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import camera.core.CameraLookup;
import androidx.camera.core.InitializationException;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.core.impl.utils.MainThreadAsyncHandler;

public final class CameraProfileCache implements CameraLookup {
    public final ProfileProvider profileProvider;
    public final Map<String, CameraEntry> cameras;

    /**
     * Builds one CameraEntry per id in the set; an empty set gives an empty map. obj is reused
     * when it is already a CameraManagerCompat; otherwise a wrapper is created on the main
     * handler.
     */
    public CameraProfileCache(Context context, Object obj, Set<String> set) throws InitializationException {
        ProfileProvider provider = new ProfileProvider() {
            @Override
            public CamcorderProfile get(int cameraId, int quality) {
                return CamcorderProfile.get(cameraId, quality);
            }

            @Override
            public boolean hasProfile(int cameraId, int quality) {
                return CamcorderProfile.hasProfile(cameraId, quality);
            }
        };
        cameras = new HashMap<>();
        this.profileProvider = provider;
        CameraManagerCompat manager = obj instanceof CameraManagerCompat ? (CameraManagerCompat) obj : CameraManagerCompat.from(context, MainThreadAsyncHandler.getInstance());
        // getClass throws NullPointerException on a null context.
        context.getClass();
        for (String cameraId : set) {
            cameras.put(cameraId, new CameraEntry(context, cameraId, manager, profileProvider));
        }
    }
}
