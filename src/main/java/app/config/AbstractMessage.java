/*
 * Abstract base for message classes that extends GeneratedMessageLite and adds a public
 * unknownFields slot for callers to read or set.
 */
package app.config;

public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType> extends GeneratedMessageLite<MessageType, BuilderType> implements MessageLiteOrBuilder {
    public UnknownFieldSetLite unknownFields;

    // Construction always fails.
    public AbstractMessage() {
        throw null;
    }
}
