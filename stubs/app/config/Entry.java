// Stands in for a message of a shaded protobuf-lite copy (its schema is not in the tree): an empty
// message with its builder.
package app.config;

public final class Entry extends EmptyMessage<Entry, ConfigBuilder> {
    private static final Entry DEFAULT_INSTANCE = new Entry();

    private Entry() {
        super(Entry::new, ConfigBuilder::new, Entry::defaultInstance);
    }

    public static Entry defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
