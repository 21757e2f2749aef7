// ViewBindings under the name the code uses.
package app.util;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class StreamCopier {

    @Nullable
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
