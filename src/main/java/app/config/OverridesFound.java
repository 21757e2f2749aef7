// Guava's Optional.of under the name the code uses (app.config2.Some is it under that name).
package app.config;

public class OverridesFound<T> extends OverridesResult<T> {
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
