/*
 * Abstract contract exposing an enabled flag, a version number and a name.
 */
package app.config2;

public abstract class ReceiverConfig {
    public abstract boolean isEnabled();

    public abstract int getVersion();

    public abstract String getName();
}
