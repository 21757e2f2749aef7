// Stands in for a Phenotype flag (not served on Maven Central): its default value, as no Phenotype
// provider is in this tree.
package app.config;

public final class Flag<T> {
    public final String name;
    public final T defaultValue;

    public Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T get() {
        return defaultValue;
    }
}
