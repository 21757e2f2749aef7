// Stands in for a message of a shaded protobuf-lite copy (its schema is not in the tree): an empty
// message with its builder.
package app.config;

public final class ProcessOptions extends EmptyMessage<ProcessOptions, ProcessOptionsBuilder> {
    private static final ProcessOptions DEFAULT_INSTANCE = new ProcessOptions();

    private ProcessOptions() {
        super(ProcessOptions::new, ProcessOptionsBuilder::new, ProcessOptions::getDefaultInstance);
    }

    public static ProcessOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
