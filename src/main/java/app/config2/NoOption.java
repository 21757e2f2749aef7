// Guava's Optional.absent under the name the code uses.
package app.config2;

public final class NoOption extends Option<Object> {
    public static final NoOption INSTANCE = new NoOption();

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
}
