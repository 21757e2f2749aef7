// protobuf-javalite's GeneratedMessageLite under the name the code uses: dispatch(n, ...) is its
// dynamicMethod for the n-th MethodToInvoke, counted from 1.
package app.config2;

import com.google.protobuf.GeneratedMessageLite;

public abstract class GeneratedProtoMessage<M extends GeneratedProtoMessage<M, B>, B extends GeneratedMessageLite.Builder<M, B>> extends GeneratedMessageLite<M, B> {

    public abstract Object dispatch(int method, Object input, Object extra);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object input, Object extra) {
        // ordinal() counts from 0, so the first MethodToInvoke reaches dispatch as 1.
        Object result = dispatch(method.ordinal() + 1, input, extra);
        // A ProtoMessageInfo answer is unpacked into newMessageInfo so the library receives its
        // own info object; every other result, null included, passes through unchanged.
        if (result instanceof ProtoMessageInfo) {
            ProtoMessageInfo info = (ProtoMessageInfo) result;
            return newMessageInfo(info.defaultInstance, info.info, info.objects);
        }
        return result;
    }
}
