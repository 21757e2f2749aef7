package app.editor.support;

import app.casedata.CaseCache;
import app.network.ClientSet;
import app.preferences.OnboardingViewPreferences;

public final class TransformPresenterProvider implements xc.a_2 {
    public final xc.a_2<OnboardingViewPreferences> cacheProvider;
    public final xc.a_2<CaseCache> settingsProvider;
    public final xc.a_2<ClientSet> repositoryProvider;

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

    public TransformPresenterProvider(xc.a_2<OnboardingViewPreferences> provider, xc.a_2<CaseCache> provider2, xc.a_2<ClientSet> provider3) {
        this.cacheProvider = provider;
        this.settingsProvider = provider2;
        this.repositoryProvider = provider3;
    }
}
