package app.cases.ui;

import app.casedata.CaseCache;
import app.casedata.CaseRepository;
import app.casedata.PatientCache;
import javax.inject.Provider;

/**
 * Each call to get() builds a new PatientListViewModel. The arguments are passed in constructor
 * order: CaseRepository, CaseCache, PatientCache.
 */
public final class ProviderFactory implements Provider {
    public final Provider<CaseCache> draftsProvider;
    public final Provider<CaseRepository> patientsProvider;
    public final Provider<PatientCache> settingsProvider;

    public ProviderFactory(Provider<CaseRepository> patientsProvider, Provider<CaseCache> draftsProvider, Provider<PatientCache> settingsProvider) {
        this.patientsProvider = patientsProvider;
        this.draftsProvider = draftsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new PatientListViewModel(this.patientsProvider.get(), this.draftsProvider.get(), this.settingsProvider.get());
    }
}
