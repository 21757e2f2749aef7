// Stands in for CameraX's CaptureConfig as the lib copies app.camera.Camera2SessionConfigurer and
// CaptureSessionConfig name it (its fields are private in the served camera-core).
package camera.core;

import java.util.ArrayList;
import java.util.List;

public class CaptureConfig {
    public int templateType = -1;
    public final List<CaptureCallback> callbacks = new ArrayList<>();
    public Config options = ImmutableConfig.EMPTY;

    public static final class Builder {
        public int templateType = -1;
        public MutableConfig options = MutableConfig.create();
        public final List<CaptureCallback> callbacks = new ArrayList<>();

        public void addCallbacks(List<CaptureCallback> added) {
            for (CaptureCallback callback : added) {
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback);
                }
            }
        }

        public void addOptions(Config config) {
            if (config instanceof ImmutableConfig) {
                options.values.putAll(((ImmutableConfig) config).values);
            }
        }
    }
}
