// The arguments of protobuf-javalite's newMessageInfo (its RawMessageInfo is not public), which the
// message's dynamicMethod hands on to it: ProtoMessageInfo under this name.
package app.config2;

import com.google.protobuf.MessageLite;

/**
 * Adds no state or behaviour, so GeneratedProtoMessage's instanceof check handles it exactly like
 * its parent.
 */
public final class RawMessageInfo extends ProtoMessageInfo {

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
