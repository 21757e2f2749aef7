// Stands in for a piece of the protobuf-lite runtime that the code carries a shaded copy of (protobuf-javalite keeps it closed or shapes it otherwise).
package app.config;

import java.io.IOException;

// No message schema is in the tree (the code's schema strings are blank), so every schema refuses.
public final class Protobuf {
    public static final Protobuf INSTANCE = new Protobuf();

    /**
     * Returns a new schema on every call, unlike protobuf-lite, which keeps one schema per class.
     */
    public Schema schemaFor(Class<?> type) {
        return new Schema(type);
    }

    public static final class Schema {
        public final Class<?> type;

        Schema(Class<?> type) {
            this.type = type;
        }

        public void mergeFrom(Object message, Object other) {
            throw new UnsupportedOperationException("No schema for " + type.getName());
        }

        public void mergeFrom(Object message, byte[] bytes, int from, int to, ExtensionRegistryAdapter registry) throws IOException {
            throw new UnsupportedOperationException("No schema for " + type.getName());
        }

        public boolean isInitialized(Object message) {
            throw new UnsupportedOperationException("No schema for " + type.getName());
        }

        public void makeImmutable(Object message) {
            throw new UnsupportedOperationException("No schema for " + type.getName());
        }
    }
}
