// Stands in for the marker argument of a shaded protobuf-lite builder (not in the tree); the code
// only names it.
package app.transport;

public final class ConstructorTag {
}
