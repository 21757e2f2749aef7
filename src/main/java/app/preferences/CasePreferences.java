package app.preferences;

import android.content.SharedPreferences;

/**
 * The "preferences_cases" store.
 */
public final class CasePreferences {
    public final SharedPreferences preferences;

    public CasePreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Whether the rating screen is shown after a case is sent; read as "show_rating_view". */
    public void setRatingEnabled(boolean enabled) {
        preferences.edit().putBoolean("show_rating_view", enabled).apply();
    }
}
