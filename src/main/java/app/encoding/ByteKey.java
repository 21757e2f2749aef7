/*
 * Final class with no fields that overrides hashCode and equals.
 */
package app.encoding;

public final class ByteKey {
    @Override public int hashCode() { throw null; }
    @Override public boolean equals(Object other) { throw null; }
}
