/*
 * Describes one camera output surface by wrapping an OutputConfiguration in a ConfigHolder and
 * handing it to the base class. The getters unwrap that holder: getOutputConfiguration checks that
 * the stored object is a ConfigHolder and returns its configuration, and getSurface reads the
 * surface from that result. ConfigHolder gives value equality on the wrapped configuration, so two
 * configs built from equal OutputConfigurations compare equal.
 */
package app.camera.surface;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/** SurfaceConfig is defined per surface to describe the corresponding surface's properties. */
public class SurfaceConfig extends SurfaceConfigBase {
    /**
     * Constructor method for SurfaceConfig with Surface parameter
     *
     * @param surface the surface delivering camera frames
     */
    public SurfaceConfig(@NonNull Surface surface) {
        super(new ConfigHolder(new OutputConfiguration(surface)));
    }

    /**
     * Constructor method for SurfaceConfig with an already wrapped configuration.
     *
     * @param baseOutputConfiguration the wrapped output configuration
     */
    public SurfaceConfig(@NonNull Object baseOutputConfiguration) {
        // The object is stored as given, but the getters here expect a ConfigHolder, so anything
        // else makes getOutputConfiguration fail its argument check with IllegalArgumentException.
        super(baseOutputConfiguration);
    }

    @Override
    public Object getOutputConfiguration() {
        androidx.core.util.Preconditions.checkArgument(
                mBaseOutputConfiguration instanceof ConfigHolder
        );
        return ((ConfigHolder) mBaseOutputConfiguration).config;
    }

    @Override
    @Nullable
    public String getPhysicalCameraId() {
        // A stored object that is not a ConfigHolder throws ClassCastException and a null one
        // throws NullPointerException; otherwise the result is always null.
        Objects.requireNonNull((ConfigHolder) mBaseOutputConfiguration);
        return null;
    }

    @Override
    @Nullable
    public Surface getSurface() {
        return ((OutputConfiguration) getOutputConfiguration()).getSurface();
    }

    public static final class ConfigHolder {
        public final OutputConfiguration config;

        public ConfigHolder(OutputConfiguration config) {
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ConfigHolder)) {
                return false;
            }
            ConfigHolder other = (ConfigHolder) o;
            return Objects.equals(config, other.config);
        }

        @Override
        public int hashCode() {
            // Starts at 31, XORs in the config hash, then twice maps r to r*31 (r<<5 minus r); XOR
            // with 0 leaves each value as is. Equal holders hash alike because equals compares
            // only config.
            int result = 31;
            result ^= config.hashCode();
            result = ((result << 5) - result) ^ 0;
            result = ((result << 5) - result) ^ 0;
            return result;
        }
    }
}
