// Guava's Supplier under the name the code uses.
package app.config;

public interface Supplier<T> extends com.google.common.base.Supplier<T> {
}
