/*
 * Serves one shared ConfigFlags object through a process-wide singleton. The constructor creates a
 * ConfigFlagsFactory and wraps it in a memoizing supplier, so get() returns that same object on
 * every call.
 */
package app.config;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ConfigHolder implements Supplier<ConfigFlags> {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public final Supplier<ConfigFlags> provider;

    public ConfigHolder() {
        this.provider = Suppliers.memoize(Suppliers.ofInstance(new ConfigFlagsFactory()));
    }

    public static boolean isEnabled() {
        INSTANCE.get().isDebug();
        return true;
    }

    @Override
    public final ConfigFlags get() {
        return this.provider.get();
    }
}
