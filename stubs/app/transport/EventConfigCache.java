// Stands in for the ML Kit per-options cache (not served on Maven Central) that
// app.transport.util.RuntimeUtils.createEventConfig reads: one shared instance per distinct options.
package app.transport;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;

import app.transport.util.EventConfig;

public final class EventConfigCache extends LazyInstanceMap<EventConfig, EventConfig> {
    public EventConfigCache(int kind) {
    }

    @Override
    protected EventConfig create(EventConfig options) {
        return options;
    }
}
