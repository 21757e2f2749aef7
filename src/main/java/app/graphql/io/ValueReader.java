package app.graphql.io;

import java.util.List;

import q3.q_2;

public interface ValueReader {
    <T> T readObject(q_2 field, kotlin.jvm.functions.Function1<? super ValueReader, ? extends T> mapper);

    String readString(q_2 field);

    Integer readInt(q_2 field);

    Double readDouble(q_2 field);

    Boolean readBoolean(q_2 field);

    <T> List<T> readList(q_2 field, kotlin.jvm.functions.Function1<? super ObjectReaderBlock, ? extends T> block);

    <T> T readCustom(q_2.c_2 scalarType);

    interface ObjectReaderBlock {
            <T> T read(kotlin.jvm.functions.Function1<? super ValueReader, ? extends T> block);
    }

    /**
     * CustomScalar and ObjectFieldReader declare no methods; the adapters add their read methods
     * outside the interfaces.
     */
    interface CustomScalar<T> {
    }

    interface ObjectFieldReader<T> {
    }
}
