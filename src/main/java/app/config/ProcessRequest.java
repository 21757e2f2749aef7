/*
 * Defines a message type with a shared default instance, presence bits in bitField0 and a dispatch
 * switch that the generic message runtime calls. getOptions falls back to the options default
 * instead of returning null.
 */
package app.config;

public final class ProcessRequest
        extends LiteMessage<ProcessRequest, ProcessRequestBuilder>
        implements LiteMessageView {

    private static final ProcessRequest DEFAULT_INSTANCE;

    static {
        // Creates and registers the default instance once, at class load; newBuilder and
        // getDefaultInstance both depend on it.
        ProcessRequest request = new ProcessRequest();
        DEFAULT_INSTANCE = request;
        LiteMessage.registerDefaultInstance(ProcessRequest.class, request);
    }

    private int bitField0;
    private boolean caching;
    private int type;
    private boolean verbose;
    private String text = "";
    private boolean strict;
    private ProcessOptions options;

    @Override
    public final Object dispatch(int operation, Object first, Object second) {
        // Operations are 1-based: 1 reports initialized, 3 returns the field layout, 4 a new
        // instance, 5 a builder and 6 the default. Any other operation returns null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"", "", "", "", "", "", ""};
                ProcessRequest instance = DEFAULT_INSTANCE;
                return new MessageLayout(instance, "", fields);
            case 3:
                return new ProcessRequest();
            case 4:
                return new ProcessRequestBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProcessRequestBuilder newBuilder() {
        return (ProcessRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProcessRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setText(ProcessRequest request, String text) {
        // Bit 2 marks text as set; type uses bit 1 and options uses bit 32.
        request.bitField0 = request.bitField0 | 2;
        request.text = text;
    }

    public final boolean hasType() {
        return (bitField0 & 1) != 0;
    }

    public final int getType() {
        return type;
    }

    public final String getText() {
        return text;
    }

    public final ProcessOptions getOptions() {
        // An unset field reads as the options default; use hasOptions to tell the two apart.
        ProcessOptions result = options;
        return result == null ? ProcessOptions.getDefaultInstance() : result;
    }

    public final boolean isCaching() {
        return caching;
    }

    public final boolean isVerbose() {
        return verbose;
    }

    public final boolean hasOptions() {
        return (bitField0 & 32) != 0;
    }

    public final boolean isStrict() {
        return this.strict;
    }
}
