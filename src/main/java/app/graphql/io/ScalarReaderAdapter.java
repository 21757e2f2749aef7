package app.graphql.io;

public final class ScalarReaderAdapter implements ValueReader.CustomScalar<Object> {
    public final jd.l_2 block;

    public ScalarReaderAdapter(jd.l_2 block) {
        this.block = block;
    }

    /**
     * Declared only on this class, not on CustomScalar; returns block's result uncast.
     */
    public Object read(ValueReader reader) {
        return block.invoke(reader);
    }
}
