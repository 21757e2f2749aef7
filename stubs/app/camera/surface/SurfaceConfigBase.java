// Stands in for CameraX's OutputConfigurationCompatBaseImpl (package-private in the served
// camera-camera2, its field named mObject there) as the lib copies in app.camera.surface extend it.
package app.camera.surface;

import android.view.Surface;

public abstract class SurfaceConfigBase {
    protected final Object mBaseOutputConfiguration;

    protected SurfaceConfigBase(Object baseOutputConfiguration) {
        mBaseOutputConfiguration = baseOutputConfiguration;
    }

    public abstract Object getOutputConfiguration();

    public abstract String getPhysicalCameraId();

    public abstract Surface getSurface();
}
