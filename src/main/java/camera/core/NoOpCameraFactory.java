/*
 * Fallback ConfigProvider whose createProvider always returns null, shared as the single INSTANCE
 * that TagRegistry returns for unregistered tags.
 */
package camera.core;

import android.content.Context;

/** Implementation of {@link ConfigProvider} that returns {@code null}. */
public final class NoOpCameraFactory implements ConfigProvider {
        public static final NoOpCameraFactory INSTANCE =
                new NoOpCameraFactory();

        @Override
        public final ImageOutput createProvider(androidx.camera.core.CameraInfo cameraCharacteristics,
                                                Context mContext) {
            int flags = CaptureConstants.DEFAULT_FLAGS;
            return null;
        }
}
