package app.rating.ui;

import app.casedata.CaseCache;
import app.network.ClientSet;
import app.preferences.CasePreferences;
import app.update.SegmentAnalytics;

import javax.inject.Provider;

/**
 * Supplies RatingViewModel instances for dependency injection. Each get call asks the four
 * providers for their objects and passes them to a new view model, so this class caches nothing
 * and every call builds a fresh instance. The providers must be non-null, because get dereferences
 * each one.
 */
public final class RatingViewModelFactory implements Provider {
    public final Provider<SegmentAnalytics> segmentAnalyticsProvider;
    public final Provider<ClientSet> clientProvider;
    public final Provider<CaseCache> caseCacheProvider;
    public final Provider<CasePreferences> casePreferencesProvider;

    @Override
    public Object get() {
        // The arguments follow RatingViewModel's constructor order (preferences, client, cache,
        // analytics), which differs from the order of the fields above.
        return new RatingViewModel(this.casePreferencesProvider.get(), this.clientProvider.get(), this.caseCacheProvider.get(), this.segmentAnalyticsProvider.get());
    }

    public RatingViewModelFactory(Provider<CasePreferences> casePreferencesProvider, Provider<ClientSet> clientProvider, Provider<CaseCache> caseCacheProvider, Provider<SegmentAnalytics> segmentAnalyticsProvider) {
        this.casePreferencesProvider = casePreferencesProvider;
        this.clientProvider = clientProvider;
        this.caseCacheProvider = caseCacheProvider;
        this.segmentAnalyticsProvider = segmentAnalyticsProvider;
    }
}
