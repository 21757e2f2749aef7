package app.auth;

import app.casedata.CaseCache;
import app.casedata.CaseRepository;
import app.network.ClientSet;
import auth.AuthPreferences;

/**
 * Builds a new LoginViewModel on each get().
 */
public final class LoginViewModelFactory implements xc.a_2 {
    public final xc.a_2<ClientSet> apolloClientProvider;
    public final xc.a_2<AuthPreferences> authPreferencesProvider;
    public final xc.a_2<CaseCache> caseCacheProvider;
    public final xc.a_2<CaseRepository> caseRepositoryProvider;
    public final xc.a_2<AuthPreferences> preProdAuthPreferencesProvider;

    /**
     * Both AuthPreferences providers have the same type. Swapping them here or in get() still
     * compiles but passes the pre-production preferences as the main ones.
     */
    public LoginViewModelFactory(xc.a_2<AuthPreferences> authPreferencesProvider, xc.a_2<AuthPreferences> preProdAuthPreferencesProvider, xc.a_2<ClientSet> apolloClientProvider, xc.a_2<CaseRepository> caseRepositoryProvider, xc.a_2<CaseCache> caseCacheProvider) {
        this.authPreferencesProvider = authPreferencesProvider;
        this.preProdAuthPreferencesProvider = preProdAuthPreferencesProvider;
        this.apolloClientProvider = apolloClientProvider;
        this.caseRepositoryProvider = caseRepositoryProvider;
        this.caseCacheProvider = caseCacheProvider;
    }

    @Override
    public Object get() {
        return new LoginViewModel(this.authPreferencesProvider.get(), this.preProdAuthPreferencesProvider.get(), this.apolloClientProvider.get(), this.caseRepositoryProvider.get(), this.caseCacheProvider.get());
    }
}
