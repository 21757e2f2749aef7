// Stands in for a piece of the protobuf-lite runtime that the code carries a shaded copy of (protobuf-javalite keeps it closed or shapes it otherwise).
package app.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class GeneratedMessageLite<MessageType, BuilderType> implements MessageLite {
    private static final Map<Class<?>, Object> DEFAULT_INSTANCES = new HashMap<>();

    public abstract Object dispatch(int method, Object input, Object extra);

    public static void registerDefaultInstance(Class<?> type, Object defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public static LongList mutableCopy(LongList list) {
        return new PrimitiveArrayList(new ArrayList<>(list));
    }

    public static <E> ProtoList<E> mutableCopy(ProtoList<E> list) {
        return new ProtoArrayList<>(new ArrayList<>(list));
    }
}
