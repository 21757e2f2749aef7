// Stands in for CameraX's OptionsBundle as the lib copy app.camera.Camera2SessionConfigurer names it.
package camera.core;

import java.util.HashMap;
import java.util.Map;

public class ImmutableConfig implements Config {
    public static final ImmutableConfig EMPTY = new ImmutableConfig(new HashMap<>());

    public final Map<Option<?>, Object> values;

    public ImmutableConfig(Map<Option<?>, Object> values) {
        this.values = values;
    }
}
