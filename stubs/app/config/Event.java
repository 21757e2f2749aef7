// Stands in for a message of a shaded protobuf-lite copy (its schema is not in the tree): an empty
// message with its builder.
package app.config;

public final class Event extends GeneratedMessageLite<Event, EventBuilder> {
    private static final Event DEFAULT_INSTANCE = new Event();

    public static Event defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatch(int method, Object input, Object extra) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new Event();
            case 4:
                return new EventBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
