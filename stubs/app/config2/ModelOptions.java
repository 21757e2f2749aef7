// Stands in for ML Kit's logger options (ML Kit's internals are not served): the library name,
// whether Firelog is on, and its event type.
package app.config2;

public final class ModelOptions extends ReceiverConfig {
    public final String name;
    public final boolean enabled;
    public final int version;

    public ModelOptions(String name, boolean enabled, int version) {
        this.name = name;
        this.enabled = enabled;
        this.version = version;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public String getName() {
        return name;
    }
}
