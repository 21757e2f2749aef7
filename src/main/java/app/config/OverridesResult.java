// Guava's Optional under the name the code uses (its present and absent forms are not public in
// the library): app.config2.Option under this name.
package app.config;

public abstract class OverridesResult<T> extends app.config2.Option<T> {
}
