// Stands in for CameraX's CameraConfigProvider as the lib copies camera.core.NoOpCameraFactory,
// TagRegistry and CaptureConstants name it (its config typed as the copy's ImageOutput).
package camera.core;

import android.content.Context;

public interface ConfigProvider {
    int DEFAULT_VALUE = 0;

    ImageOutput createProvider(androidx.camera.core.CameraInfo cameraInfo, Context context);
}
