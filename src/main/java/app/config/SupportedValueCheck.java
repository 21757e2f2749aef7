/*
 * Accepts exactly the values 1 and 2 and rejects every other int, including 0 and negatives.
 */
package app.config;

public final class SupportedValueCheck implements IntPredicate {
    public static final IntPredicate INSTANCE = new SupportedValueCheck();

    @Override
    public final boolean accepts(int value) {
        int i = 1;
        if (value != 1) {
            i = value != 2 ? 0 : 1;
        }
        return i != 0;
    }
}
