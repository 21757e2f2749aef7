// Stands in for a piece of the protobuf-lite runtime that the code carries a shaded copy of (protobuf-javalite keeps it closed or shapes it otherwise): its RawMessageInfo under this name.
package app.config;

public final class MessageLayout extends RawMessageInfo {

    public MessageLayout(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
