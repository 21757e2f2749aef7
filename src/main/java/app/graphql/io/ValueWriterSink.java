package app.graphql.io;

import java.util.List;

import q3.q_2;

public interface ValueWriterSink {
    void writeString(q_2 field, String value);

    void writeValue(q_2 responseField, ScalarValue scalarValue);

    void writeBoolean(q_2 responseField, Boolean value);

    void writeDouble(q_2 responseField, Double value);

    /**
     * The only writer keyed by q_2.c_2 instead of q_2.
     */
    void writeCustom(q_2.c_2 field, Object value);

    <T> void writeList(q_2 responseField,
                       List<? extends T> values,
                       kotlin.jvm.functions.Function2<? super List<? extends T>, ? super ValueWriterSink.ValueConsumer, yc.m_2> action);

    void writeInt(q_2 responseField, Integer value);

    /**
     * Takes list elements as ScalarValue, the same type writeValue takes for a single field.
     */
    interface ValueConsumer {
        void accept(ScalarValue scalarValue);
    }
}
