// Stands in for ML Kit's log event (ML Kit's internals are not served): the builder it came from.
package events;

public final class EventPayload {
    public final Object builder;

    public EventPayload(Object builder, int unused) {
        this.builder = builder;
    }
}
