// The arguments of protobuf-javalite's newMessageInfo (its RawMessageInfo is not public), which the
// message's dynamicMethod hands on to it.
package app.config2;

import com.google.protobuf.MessageLite;

/**
 * Left non-final so RawMessageInfo can extend it; GeneratedProtoMessage.dynamicMethod accepts any
 * subtype by its instanceof check.
 */
public class ProtoMessageInfo {
    public final MessageLite defaultInstance;
    public final String info;
    /**
     * The array is stored as given, so later changes to it show through.
     */
    public final Object[] objects;

    public ProtoMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
