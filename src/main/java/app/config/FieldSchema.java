/*
 * Declares the operations a schema needs for one kind of field set: create and fill a builder,
 * merge two sets, measure them, freeze them and write them out.
 */
package app.config;

public abstract class FieldSchema<T, B> {
    public abstract void makeImmutable(Object obj);

    public abstract T mergeFields(T t, T t2);

    public abstract B newBuilder();

    public abstract T readFrom(Object obj);

    public abstract int getSerializedSize(T t);

    public abstract int getSerializedSizeLite(T t);

    public abstract void writeField(B b, int i, long j);

    public abstract void writeTo(Object obj, T t);

    public abstract void writeToStream(T t, MessageWriter messageWriter);
}
