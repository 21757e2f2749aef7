// Guava's Optional.absent under the name the code uses.
package app.config2;

public final class NoOption extends app.config.NoOverrides {
    public static final NoOption INSTANCE = new NoOption();
}
