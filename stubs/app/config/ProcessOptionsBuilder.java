// Stands in for the builder of a message of a shaded protobuf-lite copy (its schema is not in the
// tree), on the code's MessageBuilder.
package app.config;

public final class ProcessOptionsBuilder extends MessageBuilder<ProcessOptions, ProcessOptionsBuilder> {

    public ProcessOptionsBuilder() {
        super(ProcessOptions.getDefaultInstance());
    }

    public ProcessOptionsBuilder(Object unused) {
        this();
    }
}
