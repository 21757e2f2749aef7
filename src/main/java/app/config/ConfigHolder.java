package app.config;

import ma.ProviderFactory;

public final class ConfigHolder implements Supplier<ConfigFlags> {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public final Supplier<ConfigFlags> provider;

    public ConfigHolder() {
        this.provider = ProviderFactory.provide(new ProviderWrapper<>(new ConfigFlagsFactory()));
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
