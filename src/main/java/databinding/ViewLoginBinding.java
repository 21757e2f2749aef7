/*
 * Inflates the login layout and keeps only its root ScrollView; child views can be reached by
 * passing root to SignInBinding.bind. The cast throws if the layout's root element is not a
 * ScrollView.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ScrollView;

import co.gallara.smileplus.R;

/** Binding of view_login: the scroll view that holds the instructions, sign-in and forgot-password groups. */
public final class ViewLoginBinding {
    public final ScrollView root;

    public ViewLoginBinding(ScrollView root) {
        this.root = root;
    }

    public static ViewLoginBinding inflate(LayoutInflater inflater) {
        return new ViewLoginBinding((ScrollView) inflater.inflate(R.layout.view_login, null, false));
    }
}
