/*
 * Builds a fresh SendCaseViewModel on every get() call. The repository, preferences and both
 * caches are resolved from their providers at that moment, but the editor provider itself is
 * handed over unresolved.
 */
package app.cases.ui;

import app.casedata.CaseCache;
import app.casedata.CaseRepository;
import app.casedata.PatientCache;
import app.preferences.CasePreferences;
import app.editor.support.OnboardingViewModel;
import javax.inject.Provider;

public final class CaseSaveViewModelFactory implements Provider {
    public final Provider<CaseRepository> caseRepositoryProvider;
    public final Provider<CasePreferences> casePreferencesProvider;
    public final Provider<CaseCache> caseCacheProvider;
    public final Provider<PatientCache> patientCacheProvider;
    public final Provider<OnboardingViewModel> editorProvider;

    public CaseSaveViewModelFactory(Provider<CaseRepository> caseRepositoryProvider,
                                    Provider<CasePreferences> casePreferencesProvider,
                                    Provider<CaseCache> caseCacheProvider,
                                    Provider<PatientCache> patientCacheProvider, Provider<OnboardingViewModel> editorProvider) {
        this.caseRepositoryProvider = caseRepositoryProvider;
        this.casePreferencesProvider = casePreferencesProvider;
        this.caseCacheProvider = caseCacheProvider;
        this.patientCacheProvider = patientCacheProvider;
        this.editorProvider = editorProvider;
    }

    @Override
    public Object get() {
        // Passing editorProvider instead of an instance lets saveCase call get() each time it
        // runs, so every save uses the OnboardingViewModel the provider returns at that point. The
        // raw Provider type makes the result Object.
        return new SendCaseViewModel(caseRepositoryProvider.get(), casePreferencesProvider.get(),
                caseCacheProvider.get(), patientCacheProvider.get(), editorProvider);
    }
}
