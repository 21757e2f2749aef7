package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * A clickable span that performs an accessibility action on its node when clicked.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
    public final AccessibilityNodeInfoCompat accessibilityDelegate;
    public final int spanId;
    public final int actionId;

    /**
     * Creates a new clickable span that performs an action on the given node.
     *
     * @param spanId   the id of this span, passed along with the action.
     * @param delegate the node the action is performed on.
     * @param actionId the action to perform when a click is detected.
     */
    public AccessibilityClickableSpan(
            int spanId,
            AccessibilityNodeInfoCompat delegate,
            int actionId) {
        super();

        // spanId and actionId are fixed at construction, so every click repeats the same action.
        this.spanId = spanId;
        this.accessibilityDelegate = delegate;
        this.actionId = actionId;
    }

    /**
     * Performs the action on the node, passing this span's id.
     *
     * @param widget the clicked view.
     */
    @Override
    public void onClick(View widget) {
        // The node receives this span's id under "ACCESSIBILITY_CLICKABLE_SPAN_ID" so it can tell
        // which span in its text was clicked; the receiver must read the same key.
        final var bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        accessibilityDelegate.performAction(actionId, bundle);
    }
}
