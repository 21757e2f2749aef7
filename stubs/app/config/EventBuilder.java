// Stands in for the builder of a message of a shaded protobuf-lite copy (its schema is not in the
// tree), on the code's MessageBuilder.
package app.config;

public final class EventBuilder extends MessageBuilder<Event, EventBuilder> {

    public EventBuilder() {
        super(Event.defaultInstance());
    }

    public EventBuilder(Object unused) {
        this();
    }
}
