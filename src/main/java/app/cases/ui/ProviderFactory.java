/*
 * Supplies a new PatientListViewModel on each get call, built from the current values of three
 * injected providers for the case repository, case cache and patient cache.
 */
package app.cases.ui;

import app.casedata.CaseCache;
import app.casedata.CaseRepository;
import app.casedata.PatientCache;
import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    public final Provider<CaseCache> caseCacheProvider;
    public final Provider<CaseRepository> caseRepositoryProvider;
    public final Provider<PatientCache> patientCacheProvider;

    public ProviderFactory(Provider<CaseRepository> caseRepositoryProvider, Provider<CaseCache> caseCacheProvider, Provider<PatientCache> patientCacheProvider) {
        this.caseRepositoryProvider = caseRepositoryProvider;
        this.caseCacheProvider = caseCacheProvider;
        this.patientCacheProvider = patientCacheProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each provider's get is called per request, so whether the repository and caches are
        // shared is decided by those providers, not here.
        return new PatientListViewModel(this.caseRepositoryProvider.get(), this.caseCacheProvider.get(), this.patientCacheProvider.get());
    }
}
