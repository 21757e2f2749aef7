// Stands in for the message base of a shaded protobuf-lite copy, as far as its builder's type
// names it.
package app.config2;

public abstract class AbstractProtoMessage<M extends AbstractProtoMessage<M, B>, B extends MessageBuilder<M, B>> {
}
