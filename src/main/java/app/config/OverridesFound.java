// Guava's Optional.of under the name the code uses.
package app.config;

public final class OverridesFound<T> extends OverridesResult<T> {
    public final T reference;

    public OverridesFound(T reference) {
        this.reference = reference;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T get() {
        return reference;
    }
}
