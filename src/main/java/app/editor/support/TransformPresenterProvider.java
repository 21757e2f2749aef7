/*
 * Builds a fresh OnboardingViewModel on every get(), pulling onboarding preferences, the case
 * cache and the client set from their own providers.
 */
package app.editor.support;

import app.casedata.CaseCache;
import app.network.ClientSet;
import javax.inject.Provider;
import app.preferences.OnboardingViewPreferences;

public final class TransformPresenterProvider implements Provider {
    public final Provider<OnboardingViewPreferences> onboardingViewPreferencesProvider;
    public final Provider<CaseCache> caseCacheProvider;
    public final Provider<ClientSet> clientSetProvider;

    @Override
    public Object get() {
        // Each call asks all three providers in this order, so whether instances are shared
        // depends on how those providers are scoped; get returns Object because the Provider type
        // is raw.
        OnboardingViewPreferences onboardingViewPreferences = this.onboardingViewPreferencesProvider.get();
        CaseCache caseCache = this.caseCacheProvider.get();
        ClientSet clientSet = this.clientSetProvider.get();
        return new OnboardingViewModel(onboardingViewPreferences, caseCache, clientSet);
    }

    public TransformPresenterProvider(Provider<OnboardingViewPreferences> onboardingViewPreferencesProvider, Provider<CaseCache> caseCacheProvider, Provider<ClientSet> clientSetProvider) {
        this.onboardingViewPreferencesProvider = onboardingViewPreferencesProvider;
        this.caseCacheProvider = caseCacheProvider;
        this.clientSetProvider = clientSetProvider;
    }
}
