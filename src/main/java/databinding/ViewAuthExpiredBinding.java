/*
 * Inflates the expired-account layout and keeps its root with the logout button and the
 * instruction text. inflate passes no parent, so the caller must attach root itself. Both child
 * views are found under that root before the constructor runs, and a missing id yields a null
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import co.gallara.smileplus.R;

import com.google.android.material.textview.MaterialTextView;

/** Binding of view_auth_expired. */
public final class ViewAuthExpiredBinding {
    public final View root;
    public final Button logoutButton;
    public final MaterialTextView instructionsText;

    public ViewAuthExpiredBinding(View root, Button logoutButton, MaterialTextView instructionsText) {
        this.root = root;
        this.logoutButton = logoutButton;
        this.instructionsText = instructionsText;
    }

    public static ViewAuthExpiredBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.view_auth_expired, null, false);
        return new ViewAuthExpiredBinding(root, root.findViewById(R.id.logoutButton), root.findViewById(R.id.instructionsText));
    }
}
