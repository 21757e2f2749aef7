/*
 * Adapts a Kotlin Function1 to ValueReader.ObjectFieldReader: read just invokes the block with the
 * given ObjectReaderBlock and returns its result.
 */
package app.graphql.io;

public final class ObjectReaderAdapter implements ValueReader.ObjectFieldReader<Object> {
    public final kotlin.jvm.functions.Function1 block;

    public ObjectReaderAdapter(kotlin.jvm.functions.Function1 block) {
        this.block = block;
    }

    public Object read(ValueReader.ObjectReaderBlock reader) {
        return block.invoke(reader);
    }
}
