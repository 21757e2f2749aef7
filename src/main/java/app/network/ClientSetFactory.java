package app.network;

import auth.AuthPreferences;

import client.ServiceClient;

import javax.inject.Provider;

/**
 * Each get() builds a new ClientSet, pulling all five dependencies from their providers.
 */
public final class ClientSetFactory implements Provider {

    public final Provider<ServiceClient> prodClientProvider;
    public final Provider<ServiceClient> preProdClientProvider;
    public final Provider<ServiceClient> prodAuthClientProvider;
    public final Provider<ServiceClient> preProdAuthClientProvider;
    public final Provider<AuthPreferences> authPreferencesProvider;

    public ClientSetFactory(Provider<ServiceClient> prodClientProvider, Provider<ServiceClient> preProdClientProvider,
                            Provider<ServiceClient> prodAuthClientProvider, Provider<ServiceClient> preProdAuthClientProvider,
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
        // All five providers are called before any null check; a null then fails in the ClientSet
        // constructor.
        ServiceClient prodClient = this.prodClientProvider.get();
        ServiceClient preProdClient = this.preProdClientProvider.get();
        ServiceClient prodAuthClient = this.prodAuthClientProvider.get();
        ServiceClient preProdAuthClient = this.preProdAuthClientProvider.get();
        AuthPreferences authPreferences = this.authPreferencesProvider.get();

        // Order must match ClientSet's constructor, prod before preProd. Swapping the two
        // same-typed clients still compiles but reverses selectClient.
        return new ClientSet(prodClient, preProdClient, prodAuthClient, preProdAuthClient, authPreferences);
    }


}
