package app.preferences;

import android.content.SharedPreferences;

/**
 * The "preferences_onboarding_view" store: which onboarding hints have been seen.
 */
public final class OnboardingViewPreferences {
    public final SharedPreferences preferences;

    public OnboardingViewPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
