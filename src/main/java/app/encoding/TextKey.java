/*
 * Field-less final class that overrides the hashCode and equals methods.
 */
package app.encoding;

public final class TextKey {
    @Override public int hashCode() { throw null; }
    @Override public boolean equals(Object other) { throw null; }
}
