/*
 * Supplies CasePreferences to injection. Each instance wraps whatever SharedPreferences the
 * injected provider returns at that call. get returns Object because the class implements the raw
 * Provider type, so callers must cast the result.
 */
package store;

import android.content.SharedPreferences;

import app.preferences.CasePreferences;
import javax.inject.Provider;

/**
 * Builds the CasePreferences over the "preferences_cases" file on every get().
 */
public final class CaseStoreFactory implements Provider {
    public final Provider<SharedPreferences> preferencesProvider;

    public CaseStoreFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        return new CasePreferences(preferencesProvider.get());
    }
}
