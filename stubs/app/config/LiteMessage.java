// Stands in for a piece of the protobuf-lite runtime that the code carries a shaded copy of (protobuf-javalite keeps it closed or shapes it otherwise).
package app.config;

public abstract class LiteMessage<MessageType, BuilderType> extends GeneratedMessageLite<MessageType, BuilderType> {

    public Object createBuilder() {
        return dispatch(5, null, null);
    }
}
