// Guava's Suppliers.ofInstance under the name the code uses: a supplier of one instance.
package app.config;

public final class ProviderWrapper<T> implements Supplier<T> {
    public final T instance;

    public ProviderWrapper(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
