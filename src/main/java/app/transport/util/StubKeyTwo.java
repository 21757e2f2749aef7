/*
 * A field-less final class whose only members are equals and hashCode.
 */
package app.transport.util;

public final class StubKeyTwo {

    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
