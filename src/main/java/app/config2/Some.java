// Guava's Optional.of under the name the code uses.
package app.config2;

public final class Some<T> extends Option<T> {
    public final T reference;

    public Some(T reference) {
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
