/*
 * A Provider that builds a new view model on every get, choosing by kind. 0 yields a
 * CameraViewModel built from auth preferences, a client set and onboarding preferences; any other
 * value yields a SaveCaseViewModel. The three injected providers are reused by position, so their
 * field names only fit kind 0.
 */
package app.camera2;

import app.casedata.CaseCache;
import app.casedata.CaseRepository;
import app.casedata.PatientCache;
import app.cases.ui.SaveCaseViewModel;
import app.network.ClientSet;

import auth.AuthPreferences;

import app.preferences.OnboardingViewPreferences;

public final class DependencyFactory implements javax.inject.Provider {

        public final javax.inject.Provider authProvider;

        public final javax.inject.Provider apolloProvider;

        public final javax.inject.Provider preferencesProvider;

        /**
         * Fixed at construction; it decides which view model every get builds.
         */
        public final int kind;

        public DependencyFactory(javax.inject.Provider authProvider, javax.inject.Provider apolloProvider, javax.inject.Provider preferencesProvider, int kind) {
                this.kind = kind;
                this.authProvider = authProvider;
                this.apolloProvider = apolloProvider;
                this.preferencesProvider = preferencesProvider;
        }

        @Override
        public final Object get() {
                switch (this.kind) {
                        case 0:
                                AuthPreferences authPreferences = (AuthPreferences) authProvider.get();
                                ClientSet clientSet = (ClientSet) apolloProvider.get();
                                OnboardingViewPreferences onboardingViewPreferences = (OnboardingViewPreferences) preferencesProvider.get();

                                return new CameraViewModel(authPreferences, clientSet, onboardingViewPreferences);
                        default:
                                // For this kind the providers must supply a CaseRepository, a
                                // CaseCache and a PatientCache, in that order; any other type
                                // fails the cast with ClassCastException.
                                SaveCaseViewModel saveCaseViewModel = new SaveCaseViewModel((CaseRepository) authProvider.get(), (CaseCache) apolloProvider.get(), (PatientCache) preferencesProvider.get());

                                return saveCaseViewModel;
                }
        }
}
