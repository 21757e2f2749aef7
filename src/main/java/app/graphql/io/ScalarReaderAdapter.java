/*
 * Adapts a Kotlin Function1 to ValueReader.CustomScalar: read invokes the block with the
 * ValueReader and returns whatever it produces.
 */
package app.graphql.io;

public final class ScalarReaderAdapter implements ValueReader.CustomScalar<Object> {
    public final kotlin.jvm.functions.Function1 block;

    public ScalarReaderAdapter(kotlin.jvm.functions.Function1 block) {
        this.block = block;
    }

    public Object read(ValueReader reader) {
        return block.invoke(reader);
    }
}
