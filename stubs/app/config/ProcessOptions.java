// Stands in for a message of a shaded protobuf-lite copy (its schema is not in the tree): an empty
// message with its builder.
package app.config;

public final class ProcessOptions extends GeneratedMessageLite<ProcessOptions, ProcessOptionsBuilder> {
    private static final ProcessOptions DEFAULT_INSTANCE = new ProcessOptions();

    public static ProcessOptions defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProcessOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatch(int method, Object input, Object extra) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProcessOptions();
            case 4:
                return new ProcessOptionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
