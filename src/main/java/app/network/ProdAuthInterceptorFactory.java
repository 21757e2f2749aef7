package app.network;

import auth.AuthInterceptor;
import auth.AuthPreferences;

import com.apollographql.apollo.ApolloClient;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same behaviour as AuthInterceptorFactory. Each get() pulls both dependencies and returns a new
 * AuthInterceptor.
 */
public final class AuthInterceptorFactoryAlt implements Provider {

    public final Provider<AuthPreferences> authPreferencesProvider;
    public final Provider<ApolloClient> clientProvider;

    public AuthInterceptorFactoryAlt(Provider<AuthPreferences> provider, Provider<ApolloClient> provider2) {
        super();
        this.authPreferencesProvider = provider;
        this.clientProvider = provider2;
    }

    @Override
    public Object get() {
        AuthPreferences authPreferences = this.authPreferencesProvider.get();
        ApolloClient client = this.clientProvider.get();
        // Both providers have already been called, so a null from one still costs the other call.
        Intrinsics.checkNotNullParameter(authPreferences, "authPreferences");
        Intrinsics.checkNotNullParameter(client, "client");

        return new AuthInterceptor(authPreferences, client);
    }


}
