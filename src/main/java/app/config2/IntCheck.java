/*
 * Declares a one-method predicate over a primitive int, so values are tested without boxing.
 */
package app.config2;

public interface IntCheck {
    boolean test(int i);
}
