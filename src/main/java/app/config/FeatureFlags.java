/*
 * Declares two yes-or-no answers, isEnabled and isDefault, and holds no state.
 */
package app.config;

public interface FeatureFlags {
    boolean isEnabled();

    boolean isDefault();
}
