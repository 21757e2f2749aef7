// Stands in for ML Kit's log event listener (ML Kit's internals are not served).
package app.config2;

import events.EventPayload;

public interface EventListener {

    void onEvent(EventPayload payload);
}
