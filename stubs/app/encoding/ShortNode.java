// Stands in for an ML Kit logging record (ML Kit's internals are not served); the code's encoders
// only name it.
package app.encoding;

public final class ShortNode {
}
