/*
 * Builds a fresh AuthInterceptor on each get() from an AuthPreferences and an ApolloClient
 * supplied by two providers. Nothing is cached between calls, so any sharing comes from the
 * providers' own scoping.
 */
package app.network;

import auth.AuthInterceptor;
import auth.AuthPreferences;

import com.apollographql.apollo.ApolloClient;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same behaviour as PreProdAuthInterceptorFactory. Each get() pulls both dependencies and returns a new
 * AuthInterceptor.
 */
public final class ProdAuthInterceptorFactory implements Provider {

    public final Provider<AuthPreferences> authPreferencesProvider;
    public final Provider<ApolloClient> clientProvider;

    public ProdAuthInterceptorFactory(Provider<AuthPreferences> authPreferencesProvider, Provider<ApolloClient> clientProvider) {
        super();
        this.authPreferencesProvider = authPreferencesProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        AuthPreferences authPreferences = this.authPreferencesProvider.get();
        ApolloClient client = this.clientProvider.get();
        // These checks run after both get() calls, so a null from either provider fails here
        // before an interceptor is created.
        Intrinsics.checkNotNullParameter(authPreferences, "authPreferences");
        Intrinsics.checkNotNullParameter(client, "client");

        return new AuthInterceptor(authPreferences, client);
    }


}
