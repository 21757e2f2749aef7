package app.camera.surface;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * ExtendedSurfaceConfig is defined per surface to describe the corresponding surface's properties.
 */
public class ExtendedSurfaceConfig extends SurfaceConfig {

    /**
     * Constructor method for ExtendedSurfaceConfig with Surface parameter
     *
     * @param surface the surface delivering camera frames
     */
    public ExtendedSurfaceConfig(@NonNull Surface surface) {
        // Stores an ExtendedConfigHolder through SurfaceConfig(Object), so no ConfigHolder is
        // built.
        super(new ExtendedConfigHolder(new OutputConfiguration(surface)));
    }

    /**
     * Constructor method for ExtendedSurfaceConfig with an already wrapped configuration.
     *
     * @param baseOutputConfiguration the wrapped output configuration
     */
    public ExtendedSurfaceConfig(@NonNull Object baseOutputConfiguration) {
        super(baseOutputConfiguration);
    }

    @Override
    @Nullable
    public Object getOutputConfiguration() {
        // Replaces the parent's ConfigHolder check; the cast below fails for any other stored
        // type.
        androidx.core.util.Preconditions.checkArgument(
                mBaseOutputConfiguration instanceof ExtendedConfigHolder
        );
        return ((ExtendedConfigHolder) mBaseOutputConfiguration).config;
    }

    @Override
    @Nullable
    public String getPhysicalCameraId() {
        // Overridden because the parent's ConfigHolder cast would fail on an ExtendedConfigHolder.
        Objects.requireNonNull((ExtendedConfigHolder) mBaseOutputConfiguration);
        return null;
    }

    public static final class ExtendedConfigHolder {
        public final OutputConfiguration config;

        public ExtendedConfigHolder(OutputConfiguration config) {
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ExtendedConfigHolder)) {
                return false;
            }
            ExtendedConfigHolder other = (ExtendedConfigHolder) o;
            return Objects.equals(config, other.config);
        }

        @Override
        public int hashCode() {
            // Multiplies by 31 once fewer than ConfigHolder: with config.hashCode() 0 the result
            // is 31 * 31 = 961.
            int result = 31;
            result ^= config.hashCode();
            result = ((result << 5) - result) ^ 0;
            return result;
        }
    }
}
