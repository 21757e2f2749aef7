// Stands in for the measurement SDK's flag set (not served on Maven Central): no flag is on.
package app.config;

public final class ConfigFlagsFactory implements ConfigFlags {

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
