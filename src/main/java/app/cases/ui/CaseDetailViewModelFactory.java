/*
 * Builds a fresh PatientPreviewViewModel on every get() call, pulling the repository and both
 * caches from the three providers at that moment, so each view model receives whatever instances
 * those providers return then.
 */
package app.cases.ui;

import app.casedata.CaseCache;
import app.casedata.CaseRepository;
import app.casedata.PatientCache;
import javax.inject.Provider;

public final class CaseDetailViewModelFactory implements Provider {
    public final Provider<CaseRepository> caseRepositoryProvider;
    public final Provider<CaseCache> caseCacheProvider;
    public final Provider<PatientCache> patientCacheProvider;

    public CaseDetailViewModelFactory(Provider<CaseRepository> caseRepositoryProvider,
                                      Provider<CaseCache> caseCacheProvider,
                                      Provider<PatientCache> patientCacheProvider) {
        this.caseRepositoryProvider = caseRepositoryProvider;
        this.caseCacheProvider = caseCacheProvider;
        this.patientCacheProvider = patientCacheProvider;
    }

    @Override
    public Object get() {
        // The raw Provider interface makes the result type Object, so callers must cast it to
        // PatientPreviewViewModel.
        return new PatientPreviewViewModel(caseRepositoryProvider.get(), caseCacheProvider.get(),
                patientCacheProvider.get());
    }
}
