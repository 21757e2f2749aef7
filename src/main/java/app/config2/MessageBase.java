// protobuf-javalite's GeneratedMessageLite under the name the code uses: dynamicMethod(n, ...) is
// its dynamicMethod for the n-th MethodToInvoke, counted from 1 (GeneratedProtoMessage's dispatch).
package app.config2;

import com.google.protobuf.GeneratedMessageLite;

public abstract class MessageBase<M extends MessageBase<M, B>, B extends GeneratedMessageLite.Builder<M, B>> extends GeneratedProtoMessage<M, B> {

    public abstract Object dynamicMethod(int method, Object input, Object extra);

    /**
     * Final, so subclasses answer only through dynamicMethod(int, ...), receiving the 1-based
     * number unchanged.
     */
    @Override
    public final Object dispatch(int method, Object input, Object extra) {
        return dynamicMethod(method, input, extra);
    }

    /**
     * Returns newBuilderForType's fresh builder typed as Object, so callers cast it to the
     * message's builder class.
     */
    public final Object newBuilderInstance() {
        return newBuilderForType();
    }
}
