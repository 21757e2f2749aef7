package app.graphql.io;

/**
 * A value that can be written for a field or into a list through a {@link ValueWriterSink}.
 */
public interface ScalarValue {
    /**
     * Always 0, computed at class initialisation instead of being a compile-time constant.
     */
    int DEFAULT = defaultValue();

    static int defaultValue() {
        return 0;
    }
}
