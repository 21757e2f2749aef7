/*
 * Builds AuthInterceptor instances from two injected providers. This class decides neither which
 * ApolloClient arrives nor how it is scoped; both come from the provider bindings.
 */
package app.network;

import auth.AuthInterceptor;
import auth.AuthPreferences;

import com.apollographql.apollo.ApolloClient;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each get() pulls a fresh AuthPreferences and ApolloClient and wraps them in a new
 * AuthInterceptor.
 */
public final class PreProdAuthInterceptorFactory implements Provider {

    public final Provider<AuthPreferences> authPreferencesProvider;
    public final Provider<ApolloClient> clientProvider;

    public PreProdAuthInterceptorFactory(Provider<AuthPreferences> preferencesProvider, Provider<ApolloClient> apolloClientProvider) {

        authPreferencesProvider = preferencesProvider;
        clientProvider = apolloClientProvider;
    }

    @Override
    public Object get() {
        AuthPreferences authPreferences = authPreferencesProvider.get();
        ApolloClient client = clientProvider.get();
        // Both providers have already been called when these checks run, so a null from either
        // fails here after both lookups, before any interceptor is created.
        Intrinsics.checkNotNullParameter(authPreferences, "authPreferences");
        Intrinsics.checkNotNullParameter(client, "client");
        return new AuthInterceptor(authPreferences, client);
    }
}
