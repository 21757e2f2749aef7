/*
 * Abstract base for builders typed by their message and by themselves, requiring subclasses to
 * produce a MessageLite from build.
 */
package app.config2;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public abstract class MessageBuilder<MessageType extends AbstractProtoMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> implements Cloneable, MessageLiteOrBuilder {
    public abstract MessageLite build();
}
