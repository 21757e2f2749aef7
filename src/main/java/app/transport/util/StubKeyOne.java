/*
 * A final class with no fields that overrides only equals and hashCode.
 */
package app.transport.util;

public final class StubKeyOne {

    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
