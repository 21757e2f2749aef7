/*
 * Dependency-injection provider that assembles a ClientSet from five separate providers. Each
 * get() asks every provider once and passes the results straight into the ClientSet constructor.
 * Whether the clients are shared between ClientSet instances therefore depends on how those
 * providers are scoped.
 */
package app.network;

import auth.AuthPreferences;

import com.apollographql.apollo.ApolloClient;

import javax.inject.Provider;

public final class ClientSetFactory implements Provider {

    public final Provider<ApolloClient> prodClientProvider;
    public final Provider<ApolloClient> preProdClientProvider;
    public final Provider<ApolloClient> prodAuthClientProvider;
    public final Provider<ApolloClient> preProdAuthClientProvider;
    public final Provider<AuthPreferences> authPreferencesProvider;

    public ClientSetFactory(Provider<ApolloClient> prodClientProvider, Provider<ApolloClient> preProdClientProvider,
                            Provider<ApolloClient> prodAuthClientProvider, Provider<ApolloClient> preProdAuthClientProvider,
                            Provider<AuthPreferences> authPreferencesProvider) {
        super();
        this.prodClientProvider = prodClientProvider;
        this.preProdClientProvider = preProdClientProvider;
        this.prodAuthClientProvider = prodAuthClientProvider;
        this.preProdAuthClientProvider = preProdAuthClientProvider;
        this.authPreferencesProvider = authPreferencesProvider;
    }

    @Override
    public Object get() {
        ApolloClient prodClient = this.prodClientProvider.get();
        ApolloClient preProdClient = this.preProdClientProvider.get();
        ApolloClient prodAuthClient = this.prodAuthClientProvider.get();
        ApolloClient preProdAuthClient = this.preProdAuthClientProvider.get();
        AuthPreferences authPreferences = this.authPreferencesProvider.get();

        // Argument order must match ClientSet's constructor, with prod before preProd in each
        // pair, or the two environments would be swapped.
        return new ClientSet(prodClient, preProdClient, prodAuthClient, preProdAuthClient, authPreferences);
    }


}
