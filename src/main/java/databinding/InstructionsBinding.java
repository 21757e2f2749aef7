/*
 * Holder for an instructions block: its next button and the group whose visibility covers the
 * whole block.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;

import co.gallara.smileplus.R;

/** Binding of the instructions group inside view_login. */
public final class InstructionsBinding {
    public final Button instructionsNextButton;
    public final Group instructionsGroup;

    public InstructionsBinding(Button instructionsNextButton, Group instructionsGroup) {
        this.instructionsNextButton = instructionsNextButton;
        this.instructionsGroup = instructionsGroup;
    }

    public static InstructionsBinding bind(View root) {
        // Lookups start from the given root, and a view not found under it leaves the field null,
        // so the root passed in must contain both ids.
        return new InstructionsBinding(root.findViewById(R.id.instructionsNextButton), root.findViewById(R.id.instructionsGroup));
    }
}
