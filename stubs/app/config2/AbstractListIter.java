// Stands in for a message field type of a shaded protobuf-lite copy (its schema is not in the
// tree); the code only names it.
package app.config2;

public final class AbstractListIter {
}
