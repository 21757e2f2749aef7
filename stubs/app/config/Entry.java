// Stands in for a message of a shaded protobuf-lite copy (its schema is not in the tree): an empty
// message with its builder.
package app.config;

public final class Entry extends GeneratedMessageLite<Entry, ConfigBuilder> {
    private static final Entry DEFAULT_INSTANCE = new Entry();

    public static Entry defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Entry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatch(int method, Object input, Object extra) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new Entry();
            case 4:
                return new ConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
