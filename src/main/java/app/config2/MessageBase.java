// protobuf-javalite's GeneratedMessageLite under the name the code uses: dynamicMethod(n, ...) is
// its dynamicMethod for the n-th MethodToInvoke, counted from 1.
package app.config2;

import com.google.protobuf.GeneratedMessageLite;

public abstract class MessageBase<M extends MessageBase<M, B>, B extends GeneratedMessageLite.Builder<M, B>> extends GeneratedMessageLite<M, B> {

    public abstract Object dynamicMethod(int method, Object input, Object extra);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object input, Object extra) {
        Object result = dynamicMethod(method.ordinal() + 1, input, extra);
        if (result instanceof RawMessageInfo) {
            RawMessageInfo info = (RawMessageInfo) result;
            return newMessageInfo(info.defaultInstance, info.info, info.objects);
        }
        return result;
    }

    public final Object newBuilderInstance() {
        return newBuilderForType();
    }
}
