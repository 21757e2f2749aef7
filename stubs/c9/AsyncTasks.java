// Stands in for the marker argument of a shaded protobuf-lite builder (not in the tree); the code
// only names it.
package c9;

public final class AsyncTasks {
}
