// Guava's Optional under the name the code uses (its present and absent forms are not public in
// the library).
package app.config2;

public abstract class Option<T> {

    public abstract boolean isPresent();

    public abstract T get();
}
