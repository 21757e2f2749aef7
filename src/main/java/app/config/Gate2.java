/*
 * Declares a single no-argument check that answers a yes-or-no condition.
 */
package app.config;

public interface Gate2 {
    boolean check();
}
