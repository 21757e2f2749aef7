/*
 * Builds a new AuthExpiredViewModel on each get call, taking both dependencies from their
 * providers at that moment.
 */
package app.auth;

import app.network.ClientSet;
import auth.AuthPreferences;
import javax.inject.Provider;

public final class AuthExpiredViewModelFactory implements Provider {
    public final Provider<ClientSet> apolloClientProvider;
    public final Provider<AuthPreferences> authPreferencesProvider;

    public AuthExpiredViewModelFactory(Provider<AuthPreferences> authPreferencesProvider, Provider<ClientSet> apolloClientProvider) {
        this.authPreferencesProvider = authPreferencesProvider;
        this.apolloClientProvider = apolloClientProvider;
    }

    @Override
    public Object get() {
        // Arguments are passed as preferences first and client second, matching the view model
        // constructor.
        return new AuthExpiredViewModel(this.authPreferencesProvider.get(), this.apolloClientProvider.get());
    }
}
