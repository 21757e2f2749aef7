package app.editor.support;

import app.casedata.CaseCache;
import app.network.ClientSet;
import javax.inject.Provider;
import app.preferences.OnboardingViewPreferences;

public final class TransformPresenterProvider implements Provider {
    public final Provider<OnboardingViewPreferences> cacheProvider;
    public final Provider<CaseCache> settingsProvider;
    public final Provider<ClientSet> repositoryProvider;

    /**
     * Each call reads all three providers and builds a new OnboardingViewModel, so every caller
     * gets a new instance.
     */
    @Override
    public Object get() {
        OnboardingViewPreferences onboardingViewPreferences = this.cacheProvider.get();
        CaseCache caseCache = this.settingsProvider.get();
        ClientSet clientSet = this.repositoryProvider.get();
        return new OnboardingViewModel(onboardingViewPreferences, caseCache, clientSet);
    }

    public TransformPresenterProvider(Provider<OnboardingViewPreferences> provider, Provider<CaseCache> provider2, Provider<ClientSet> provider3) {
        this.cacheProvider = provider;
        this.settingsProvider = provider2;
        this.repositoryProvider = provider3;
    }
}
