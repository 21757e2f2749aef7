/*
 * Writes typed values for response fields. writeList hands its values to a Kotlin Function2 along
 * with a ValueConsumer, and the action emits each element as a ScalarValue through that consumer.
 */
package app.graphql.io;

import java.util.List;

import com.apollographql.apollo.api.ResponseField;

public interface ValueWriterSink {
    void writeString(ResponseField field, String value);

    void writeValue(ResponseField responseField, ScalarValue scalarValue);

    void writeBoolean(ResponseField responseField, Boolean value);

    void writeDouble(ResponseField responseField, Double value);

    /**
     * The only writer keyed by ResponseField.CustomTypeField instead of ResponseField.
     */
    void writeCustom(ResponseField.CustomTypeField field, Object value);

    <T> void writeList(ResponseField responseField,
                       List<? extends T> values,
                       kotlin.jvm.functions.Function2<? super List<? extends T>, ? super ValueWriterSink.ValueConsumer, kotlin.Unit> action);

    void writeInt(ResponseField responseField, Integer value);

    /**
     * Receives list elements one at a time from the writeList action.
     */
    interface ValueConsumer {
        void accept(ScalarValue scalarValue);
    }
}
