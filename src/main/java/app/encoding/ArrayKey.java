/*
 * Final key class that overrides both hashCode and equals from Object.
 */
package app.encoding;

public final class ArrayKey {
    @Override public int hashCode() { throw null; }
    @Override public boolean equals(Object other) { throw null; }
}
