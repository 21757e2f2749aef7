package app.auth;

import app.network.ClientSet;
import auth.AuthPreferences;

/**
 * Each get() resolves both providers and builds a new AuthExpiredViewModel, whose constructor
 * immediately starts its refresh work.
 */
public final class AuthExpiredViewModelFactory implements xc.a_2 {
    public final xc.a_2<ClientSet> apolloClientProvider;
    public final xc.a_2<AuthPreferences> authPreferencesProvider;

    public AuthExpiredViewModelFactory(xc.a_2<AuthPreferences> authPreferencesProvider, xc.a_2<ClientSet> apolloClientProvider) {
        this.authPreferencesProvider = authPreferencesProvider;
        this.apolloClientProvider = apolloClientProvider;
    }

    @Override
    public Object get() {
        return new AuthExpiredViewModel(this.authPreferencesProvider.get(), this.apolloClientProvider.get());
    }
}
