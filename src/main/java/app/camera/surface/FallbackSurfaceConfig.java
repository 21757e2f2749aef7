package app.camera.surface;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FallbackSurfaceConfig is defined per surface to describe the corresponding surface's properties.
 */
public class FallbackSurfaceConfig extends ExtendedSurfaceConfig {

    /**
     * Constructor method for FallbackSurfaceConfig with Surface parameter
     *
     * @param surface the surface delivering camera frames
     */
    public FallbackSurfaceConfig(@NonNull Surface surface) {
        // The raw OutputConfiguration is stored unwrapped; ExtendedSurfaceConfig(Object) only
        // passes it on.
        super(new OutputConfiguration(surface));
    }

    /**
     * Constructor method for FallbackSurfaceConfig with OutputConfiguration parameter
     *
     * @param baseOutputConfiguration the wrapped OutputConfiguration
     */
    public FallbackSurfaceConfig(@NonNull Object baseOutputConfiguration) {
        super(baseOutputConfiguration);
    }

    @Override
    @Nullable
    public Object getOutputConfiguration() {
        androidx.core.util.Preconditions.checkArgument(
                mBaseOutputConfiguration instanceof OutputConfiguration
        );
        // Returned as is, since there is no holder to unwrap.
        return mBaseOutputConfiguration;
    }

    /**
     * Always returns null.
     */
    @Override
    @Nullable
    public String getPhysicalCameraId() {
        // Overridden so the parents' holder casts never run on a raw OutputConfiguration.
        return null;
    }
}
