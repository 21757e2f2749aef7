/*
 * A singleton supplier that returns one ProviderSource, created and memoized in the constructor,
 * cast to SmileConfig on each get.
 */
package app.config;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ProvidedSupplier implements Supplier {
    public static final ProvidedSupplier INSTANCE = new ProvidedSupplier();
    public final Supplier<SmileConfig> provider;

    public ProvidedSupplier() {
        ProviderSource source = new ProviderSource();
        Supplier wrapper = Suppliers.ofInstance(source);
        this.provider = Suppliers.memoize(wrapper);
    }

    @Override
    public final Object get() {
        return (SmileConfig) this.provider.get();
    }
}
