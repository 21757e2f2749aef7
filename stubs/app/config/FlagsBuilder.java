// Stands in for the builder of a message of a shaded protobuf-lite copy (its schema is not in the
// tree), on the code's MessageBuilder.
package app.config;

public final class FlagsBuilder extends MessageBuilder<FlagsMessage, FlagsBuilder> {

    public FlagsBuilder() {
        super(FlagsMessage.defaultInstance());
    }

    public FlagsBuilder(int unused) {
        this();
    }
}
