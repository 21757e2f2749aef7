package app.config;

import app.provider.ProviderFactory;

public final class ProvidedSupplier implements Supplier {
    public static final ProvidedSupplier INSTANCE = new ProvidedSupplier();
    public final Supplier<SmileConfig> provider;

    public ProvidedSupplier() {
        ProviderSource source = new ProviderSource();
        ProviderWrapper wrapper = new ProviderWrapper(source);
        this.provider = ProviderFactory.memoize(wrapper);
    }

    @Override
    public final Object get() {
        return (SmileConfig) this.provider.get();
    }
}
