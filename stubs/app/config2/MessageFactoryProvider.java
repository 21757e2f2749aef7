// Stands in for the message-info factory provider of a shaded protobuf-lite copy (not public in
// protobuf-javalite).
package app.config2;

public interface MessageFactoryProvider {

    MessageFactory getFactory(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
