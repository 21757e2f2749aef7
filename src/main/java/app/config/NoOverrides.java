// Guava's Optional.absent under the name the code uses (app.config2.NoOption is it under that name).
package app.config;

public class NoOverrides extends OverridesResult<Object> {
    public static final NoOverrides INSTANCE = new NoOverrides();

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
}
