// Stands in for a piece of the protobuf-lite runtime that the code carries a shaded copy of (protobuf-javalite keeps it closed or shapes it otherwise).
package app.config;

public final class CompositeLayoutFactory implements MessageLayoutFactory {
    public final MessageLayoutFactory[] factories;

    public CompositeLayoutFactory(MessageLayoutFactory[] factories) {
        this.factories = factories;
    }

    @Override
    public boolean isSupported(Class<?> type) {
        for (MessageLayoutFactory factory : factories) {
            if (factory.isSupported(type)) {
                return true;
            }
        }
        return false;
    }
}
