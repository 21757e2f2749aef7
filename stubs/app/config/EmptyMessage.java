// Stands in for the shared body of the empty messages of a shaded protobuf-lite copy (Entry, Event,
// ProcessOptions, AppConfig; their schemas are not in the tree): dispatch answers with a new message,
// a new builder or the default instance.
package app.config;

import java.util.function.Supplier;

abstract class EmptyMessage<M extends GeneratedMessageLite<M, B>, B extends MessageBuilder<M, B>> extends GeneratedMessageLite<M, B> {
    private final Supplier<M> newMessage;
    private final Supplier<B> newBuilder;
    private final Supplier<M> defaultInstance;

    EmptyMessage(Supplier<M> newMessage, Supplier<B> newBuilder, Supplier<M> defaultInstance) {
        this.newMessage = newMessage;
        this.newBuilder = newBuilder;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public Object dispatch(int method, Object input, Object extra) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return newMessage.get();
            case 4:
                return newBuilder.get();
            case 5:
                return defaultInstance.get();
            default:
                return null;
        }
    }
}
