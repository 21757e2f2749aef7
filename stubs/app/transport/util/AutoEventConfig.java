// Stands in for the ML Kit logger options value (not served on Maven Central) that
// app.transport.util.RuntimeUtils.createEventConfig builds: library name, Firelog on or off, and
// the Firelog event type; equal values are one key.
package app.transport.util;

import java.util.Objects;

public final class AutoEventConfig extends EventConfig {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public AutoEventConfig(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AutoEventConfig)) {
            return false;
        }
        AutoEventConfig other = (AutoEventConfig) o;
        return libraryName.equals(other.libraryName) && enableFirelog == other.enableFirelog && firelogEventType == other.firelogEventType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(libraryName, enableFirelog, firelogEventType);
    }
}
