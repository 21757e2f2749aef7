/*
 * Maps tags to ConfigProvider instances in a static HashMap guarded by LOCK; a tag with no entry
 * falls back to the shared no-op provider.
 */
package camera.core;

import java.util.HashMap;
import java.util.Map;

public final class TagRegistry {
    public static final Object LOCK = new Object();

    public static final Map<Object, ConfigProvider> REGISTRY = new HashMap<>();

    public static ConfigProvider get(Object tag) {
        synchronized (LOCK) {
            ConfigProvider configProvider = REGISTRY.get(tag);
            if (configProvider != null) {
                return configProvider;
            }
            return NoOpCameraFactory.INSTANCE;
        }
    }
}
