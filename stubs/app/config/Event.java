// Stands in for a message of a shaded protobuf-lite copy (its schema is not in the tree): an empty
// message with its builder.
package app.config;

public final class Event extends EmptyMessage<Event, EventBuilder> {
    private static final Event DEFAULT_INSTANCE = new Event();

    private Event() {
        super(Event::new, EventBuilder::new, Event::defaultInstance);
    }

    public static Event defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
