/*
 * Holder for a send-case screen: an ImageTransformView showing the case, a note input, and save,
 * send and next buttons. It also holds a done message with its image, a don't-ask-again checkbox,
 * and the drawer with its navigation fragment, menu button and toolbar. saveViews and doneViews
 * are groups, so each set of views is shown or hidden with one visibility call.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import co.gallara.smileplus.ui.transform.ImageTransformView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of layout view_send_case; the root is also the drawer.
 */
public final class SendCaseBinding {
    public final DrawerLayout root;
    public final ImageView doneImage;
    public final MaterialTextView doneText;
    public final MaterialTextView doneTitle;
    public final Group doneViews;
    public final MaterialCheckBox dontAskAgainCheckmark;
    public final DrawerLayout drawerLayout;
    /**
     * Typed as ImageTransformView rather than View, so callers can use its own methods without a
     * cast.
     */
    public final ImageTransformView imageTransformView;
    public final ImageView menuButton;
    public final FragmentContainerView navigationFragment;
    public final MaterialButton nextButton;
    public final TextInputEditText noteInput;
    public final MaterialButton saveButton;
    public final Group saveViews;
    public final MaterialButton sendButton;
    public final MaterialToolbar toolbar;

    /**
     * root and drawerLayout arrive as separate DrawerLayout arguments, and many arguments share a
     * type: three MaterialButtons, two Groups, two MaterialTextViews and two ImageViews. The order
     * of arguments alone decides which view lands in which field, and a swap still compiles.
     */
    public SendCaseBinding(DrawerLayout root, ImageView doneImage, MaterialTextView doneText, MaterialTextView doneTitle,
                           Group doneViews, MaterialCheckBox dontAskAgainCheckmark, DrawerLayout drawerLayout,
                           ImageTransformView imageTransformView, ImageView menuButton,
                           FragmentContainerView navigationFragment, MaterialButton nextButton,
                           TextInputEditText noteInput, MaterialButton saveButton, Group saveViews,
                           MaterialButton sendButton, MaterialToolbar toolbar) {
        this.root = root;
        this.doneImage = doneImage;
        this.doneText = doneText;
        this.doneTitle = doneTitle;
        this.doneViews = doneViews;
        this.dontAskAgainCheckmark = dontAskAgainCheckmark;
        this.drawerLayout = drawerLayout;
        this.imageTransformView = imageTransformView;
        this.menuButton = menuButton;
        this.navigationFragment = navigationFragment;
        this.nextButton = nextButton;
        this.noteInput = noteInput;
        this.saveButton = saveButton;
        this.saveViews = saveViews;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
    }
}
