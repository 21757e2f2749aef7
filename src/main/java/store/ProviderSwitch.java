/*
 * Each get() builds a new object from whatever the one wrapped provider returns, and the index
 * fixed at construction picks which kind. The value is cast to SharedPreferences for index 0 and
 * to Context otherwise, so a provider of the wrong type fails only when get() runs.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

import app.preferences.OnboardingViewPreferences;
import app.update.NetworkMonitor;
import javax.inject.Provider;
import tutorials.TutorialViewModel;

/**
 * index 0 builds an OnboardingViewPreferences over the provider's SharedPreferences, 1 a
 * TutorialViewModel and 2 a NetworkMonitor over the provider's Context.
 */
public final class ProviderSwitch implements Provider {
    public final Provider<?> provider;
    public final int index;

    public ProviderSwitch(Provider<?> provider, int index) {
        this.provider = provider;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return new OnboardingViewPreferences((SharedPreferences) provider.get());
            case 1:
                return new TutorialViewModel((Context) provider.get());
            // Any index other than 0 or 1, negative included, builds a NetworkMonitor.
            default:
                return new NetworkMonitor((Context) provider.get());
        }
    }
}
