// Stands in for an extendable message of a shaded protobuf-lite copy (its schema is not in the
// tree).
package app.config2;

public final class RecordMessage extends ExtendableMessage {
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();

    public static RecordMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
