// Guava's Predicate (as ExoPlayer uses it) under the name the code uses.
package util;

public interface Predicate extends com.google.common.base.Predicate<Object> {
}
