/*
 * Builds a message by changing a private instance and freezing that instance on build.
 * buildPartialInternal makes the instance immutable and sets isBuilt. The next merge then first
 * copies the frozen instance into a new one, so a message already handed out is never changed. All
 * field work goes through the schema that Protobuf.INSTANCE returns for the message class. New
 * messages and builders come from the message's numbered dispatch.
 */
package app.config;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

public class MessageBuilder<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> extends AbstractMessageBuilder<MessageType, BuilderType> {
    public final MessageType defaultMessage;
    public MessageType message;
    public boolean isBuilt;

    public MessageBuilder(MessageType messagetype) {
        this.defaultMessage = messagetype;
        // Request 4 creates a new empty message, so the shared default instance is never changed
        // by the builder.
        this.message = (MessageType) messagetype.dispatch(4, null, null);
        this.isBuilt = false;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return this.defaultMessage;
    }

    @Override
    public final BuilderType clone() {
        // Request 5 yields a new builder. Merging this builder's frozen message into it gives an
        // independent copy, while this builder stays built and copies on its next merge.
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultMessage.dispatch(5, null, null);
        messageBuilder.mergeFrom(buildPartialInternal());
        return (BuilderType) messageBuilder;
    }

    public void ensureMutable() {
        // Copies the current message into a fresh instance through the schema's merge, leaving the
        // old instance as it was.
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) this.message.dispatch(4, null, null);
        Protobuf.INSTANCE.schemaFor(generatedMessageLite.getClass()).mergeFrom(generatedMessageLite, this.message);
        this.message = (MessageType) generatedMessageLite;
    }

    public final MessageType buildPartial() {
        MessageType buildPartialInternal = buildPartialInternal();
        boolean isInitialized = true;
        // Request 1 returns a cached byte: 1 means initialized and 0 means not. Any other value
        // asks the schema and stores the answer through request 2, passing the message when it is
        // initialized and null otherwise.
        byte byteValue = ((Byte) buildPartialInternal.dispatch(1, null, null)).byteValue();
        if (byteValue != 1) {
            if (byteValue == 0) {
                isInitialized = false;
            } else {
                isInitialized = Protobuf.INSTANCE.schemaFor(buildPartialInternal.getClass()).isInitialized(buildPartialInternal);
                buildPartialInternal.dispatch(2, true != isInitialized ? null : buildPartialInternal, null);
            }
        }
        if (!isInitialized) {
            throw new MissingFieldsException();
        }
        return buildPartialInternal;
    }

    public MessageType buildPartialInternal() {
        // Later calls return the same frozen instance without running makeImmutable again.
        if (this.isBuilt) {
            return this.message;
        }
        MessageType messagetype = this.message;
        Protobuf.INSTANCE.schemaFor(messagetype.getClass()).makeImmutable(messagetype);
        this.isBuilt = true;
        return this.message;
    }

    public final BuilderType mergeFrom(MessageType messagetype) {
        if (this.isBuilt) {
            // isBuilt is cleared only after ensureMutable swaps in the copy; merging into the
            // frozen instance would change a message already returned.
            ensureMutable();
            this.isBuilt = false;
        }
        MessageType messagetype2 = this.message;
        Protobuf.INSTANCE.schemaFor(messagetype2.getClass()).mergeFrom(messagetype2, messagetype);
        return (BuilderType) this;
    }

    public final BuilderType mergeFrom(byte[] bArr, int i, int i2, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        try {
            // The parser receives an end offset, not a length: offset 4 with length 10 reads bytes
            // 4 up to 14.
            Protobuf.INSTANCE.schemaFor(this.message.getClass()).mergeFrom(this.message, bArr, i, i + i2, new ExtensionRegistryAdapter(extensionRegistryLite));
            return (BuilderType) this;
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IndexOutOfBoundsException e) {
            // Running past the end of the array is reported as a truncated message.
            throw InvalidProtocolBufferException.truncatedMessage();
        } catch (IOException e2) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", e2);
        }
    }
}
