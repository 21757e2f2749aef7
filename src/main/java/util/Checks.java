// ViewBindings' and Dagger's checks under the name the code uses.
package util;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import dagger.internal.Preconditions;

public final class Checks {

    @Nullable
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object errorMessageArg) {
        return Preconditions.checkNotNull(reference, errorMessageTemplate, errorMessageArg);
    }
}
