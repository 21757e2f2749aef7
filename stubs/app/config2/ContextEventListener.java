// Stands in for ML Kit's Firelog event listener (ML Kit's internals are not served): it keeps its
// context and options and sends nothing.
package app.config2;

import android.content.Context;
import events.EventPayload;

public final class ContextEventListener implements EventListener {
    public final Context context;
    public final ReceiverConfig config;

    public ContextEventListener(Context context, ReceiverConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void onEvent(EventPayload payload) {
    }
}
