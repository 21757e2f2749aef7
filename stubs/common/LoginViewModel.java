// Stands in for ML Kit's stored-version holder (ML Kit's internals are not served; it has nothing
// to do with the app's sign-in view model): no version is stored here.
package common;

import android.content.Context;

public final class LoginViewModel {
    public final Context context;

    public LoginViewModel(Context context) {
        this.context = context;
    }

    public boolean hasValue() {
        return false;
    }

    public String getValue() {
        return null;
    }
}
