/*
 * Final class with no fields that overrides only equals and hashCode.
 */
package app.encoding;

public final class ValueHolderA {
    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
