/*
 * Creates a LoginViewModel on each get call from five providers, one per constructor argument. Two
 * of the providers both supply AuthPreferences, so their order matters: the main set comes first
 * and the pre-production set second, matching the constructor. Swapping them would swap the two
 * sign-in stores without any error.
 */
package app.auth;

import app.casedata.CaseCache;
import app.casedata.CaseRepository;
import app.network.ClientSet;
import auth.AuthPreferences;
import javax.inject.Provider;

public final class LoginViewModelFactory implements Provider {
    public final Provider<ClientSet> apolloClientProvider;
    public final Provider<AuthPreferences> authPreferencesProvider;
    public final Provider<CaseCache> caseCacheProvider;
    public final Provider<CaseRepository> caseRepositoryProvider;
    public final Provider<AuthPreferences> preProdAuthPreferencesProvider;

    public LoginViewModelFactory(Provider<AuthPreferences> authPreferencesProvider, Provider<AuthPreferences> preProdAuthPreferencesProvider, Provider<ClientSet> apolloClientProvider, Provider<CaseRepository> caseRepositoryProvider, Provider<CaseCache> caseCacheProvider) {
        this.authPreferencesProvider = authPreferencesProvider;
        this.preProdAuthPreferencesProvider = preProdAuthPreferencesProvider;
        this.apolloClientProvider = apolloClientProvider;
        this.caseRepositoryProvider = caseRepositoryProvider;
        this.caseCacheProvider = caseCacheProvider;
    }

    @Override
    public Object get() {
        // Each provider is queried when get is called, not when the factory is constructed.
        return new LoginViewModel(this.authPreferencesProvider.get(), this.preProdAuthPreferencesProvider.get(), this.apolloClientProvider.get(), this.caseRepositoryProvider.get(), this.caseCacheProvider.get());
    }
}
