/*
 * Reads typed field values from a response, keyed by ResponseField. Nested objects and list items
 * are handed to caller-supplied Kotlin functions, which read them through a nested reader.
 */
package app.graphql.io;

import java.util.List;

import com.apollographql.apollo.api.ResponseField;

public interface ValueReader {
    <T> T readObject(ResponseField field, kotlin.jvm.functions.Function1<? super ValueReader, ? extends T> mapper);

    String readString(ResponseField field);

    Integer readInt(ResponseField field);

    Double readDouble(ResponseField field);

    Boolean readBoolean(ResponseField field);

    <T> List<T> readList(ResponseField field, kotlin.jvm.functions.Function1<? super ObjectReaderBlock, ? extends T> block);

    <T> T readCustom(ResponseField.CustomTypeField scalarType);

    /**
     * Passed to the readList block for each item, so the item can be read as an object through its
     * own ValueReader block.
     */
    interface ObjectReaderBlock {
            <T> T read(kotlin.jvm.functions.Function1<? super ValueReader, ? extends T> block);
    }

    interface CustomScalar<T> {
    }

    interface ObjectFieldReader<T> {
    }
}
