/*
 * Two boolean flags, debug and enabled, handed out through ConfigHolder's shared supplier.
 */
package app.config;

public interface ConfigFlags {
    boolean isDebug();

    boolean isEnabled();
}
