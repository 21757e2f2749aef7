/*
 * Fan-out listener that forwards each event to its listeners in the order they were added. The
 * constructor adds one ContextEventListener only when the config's enabled flag is set; otherwise
 * the list stays empty and onEvent does nothing.
 */
package app.config2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import events.EventPayload;

public final class ListenerGroup implements EventListener {
    public final List<EventListener> listeners = new ArrayList();

    public ListenerGroup(Context context, ReceiverConfig receiverConfig) {
        // The config is cast to ModelOptions and its enabled field is read directly, so any other
        // ReceiverConfig subtype throws ClassCastException here.
        if (((ModelOptions) receiverConfig).enabled) {
            this.listeners.add(new ContextEventListener(context, receiverConfig));
        }
    }

    @Override
    public final void onEvent(EventPayload payload) {
        for (EventListener listener : this.listeners) {
            listener.onEvent(payload);
        }
    }
}
