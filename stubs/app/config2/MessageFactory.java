// Stands in for the message-info factory of a shaded protobuf-lite copy (not public in
// protobuf-javalite); the code only names it.
package app.config2;

public interface MessageFactory {
}
