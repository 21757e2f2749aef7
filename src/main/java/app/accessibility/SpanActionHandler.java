package app.accessibility;

import android.view.View;

/**
 * Handler for an accessibility action on a view.
 */
public interface SpanActionHandler {
    /**
     * Handles the action for the given view.
     *
     * @param host       the view the action applies to.
     * @param actionSpan the arguments of the action.
     * @return true if the action has been handled, otherwise false.
     */
    boolean handleSpanClick(View host, ActionSpanBase actionSpan);

    /**
     * Base type of the arguments passed to {@link #handleSpanClick}.
     */
    abstract class ActionSpanBase {
    }

    /**
     * None of the variants holds state, so a handler can tell them apart only by their runtime
     * class, for example with instanceof checks on actionSpan.
     */
    final class SpanActionVariantB extends ActionSpanBase {
    }

    final class SpanActionVariantG extends ActionSpanBase {
    }

    final class SpanActionVariantC extends ActionSpanBase {
    }

    final class SpanActionVariantE extends ActionSpanBase {
    }

    final class SpanActionVariantD extends ActionSpanBase {
    }

    final class SpanActionVariantF extends ActionSpanBase {
    }

    final class SpanActionVariantH extends ActionSpanBase {
    }
}
