package app.config2;

public abstract class MessageBuilder<MessageType extends AbstractProtoMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> implements Cloneable, ProtoMessageOrBuilder {
    public abstract ProtoMessage build();
}
