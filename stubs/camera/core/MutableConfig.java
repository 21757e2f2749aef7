// Stands in for CameraX's MutableOptionsBundle as the lib copy app.camera.Camera2SessionConfigurer
// names it.
package camera.core;

import java.util.HashMap;

public final class MutableConfig extends ImmutableConfig {

    private MutableConfig() {
        super(new HashMap<>());
    }

    public static MutableConfig create() {
        return new MutableConfig();
    }

    public static MutableConfig from(Config config) {
        MutableConfig copy = new MutableConfig();
        if (config instanceof ImmutableConfig) {
            copy.values.putAll(((ImmutableConfig) config).values);
        }
        return copy;
    }

    public <T> void insert(Option<T> option, Priority priority, T value) {
        // Ignores the priority and always overwrites, unlike CameraX, which resolves conflicting
        // values by priority.
        values.put(option, value);
    }
}
