// Guava's Optional.of under the name the code uses.
package app.config2;

public final class Some<T> extends app.config.OverridesFound<T> {

    public Some(T reference) {
        super(reference);
    }
}
