// Stands in for the builder of a message of a shaded protobuf-lite copy (its schema is not in the
// tree), on the code's MessageBuilder.
package app.config;

public final class ProcessRequestBuilder extends MessageBuilder<ProcessRequest, ProcessRequestBuilder> {

    public ProcessRequestBuilder() {
        super(ProcessRequest.getDefaultInstance());
    }

    public ProcessRequestBuilder(Object unused) {
        this();
    }
}
