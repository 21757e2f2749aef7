// Stands in for a piece of the protobuf-lite runtime that the code carries a shaded copy of (protobuf-javalite keeps it closed or shapes it otherwise).
package app.config;

import java.util.ArrayList;
import java.util.List;

public final class ProtoArrayList<E> extends app.config2.ProtoArrayList<E> implements ProtoList<E> {
    public static final ProtoArrayList<Object> EMPTY_LIST = new ProtoArrayList<>(new ArrayList<>(0));

    static {
        EMPTY_LIST.makeImmutable();
    }

    public ProtoArrayList(List<E> elements) {
        super(elements);
    }
}
