/*
 * Int check that passes a value exactly when CodeMapper maps it to a nonzero code; ConfigMessage's
 * info uses this singleton.
 */
package app.config2;

import codes.CodeMapper;

public final class IntValidator implements IntCheck {
    public static final IntCheck INSTANCE = new IntValidator();

    @Override
    public final boolean test(int i) {
        return CodeMapper.toCode(i) != 0;
    }
}
