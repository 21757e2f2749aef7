// Stands in for ML Kit's stored-version holder (ML Kit's internals are not served): no version is
// stored here.
package common;

import android.content.Context;

public final class VersionHolder {
    public final Context context;

    public VersionHolder(Context context) {
        this.context = context;
    }

    public boolean hasValue() {
        return false;
    }

    public String getValue() {
        return null;
    }
}
