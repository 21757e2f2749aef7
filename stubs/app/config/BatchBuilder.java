// Stands in for the builder of a message of a shaded protobuf-lite copy (its schema is not in the
// tree), on the code's MessageBuilder.
package app.config;

public final class BatchBuilder extends MessageBuilder<BatchMessage, BatchBuilder> {

    public BatchBuilder() {
        super(BatchMessage.defaultInstance());
    }

    public BatchBuilder(Object unused) {
        this();
    }
}
