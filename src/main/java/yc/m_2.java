// Kotlin's Unit under the name the code uses.
package yc;

import kotlin.Unit;

public final class m_2 {

    public static final Unit a = Unit.INSTANCE;
}
