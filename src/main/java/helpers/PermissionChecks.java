/*
 * Holds one static helper that updates a TextView's text only when the content differs.
 */
package helpers;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Text helpers for views that echo a LiveData value.
 */
public final class PermissionChecks {
    private PermissionChecks() {
    }

    /**
     * Sets the text only when it differs, so echoing a field's own edit back to it keeps the
     * cursor and does not fire its watchers again.
     */
    public static void setTextIfChanged(TextView view, CharSequence text) {
        // TextUtils.equals compares characters, so a String and an Editable with the same text
        // count as equal, and two nulls count as equal too.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
