/*
 * Holds the production and pre-production GraphQL clients, each in a plain and an authenticated
 * variant, and hands one out per call. The caller's flag chooses between the plain pair. The
 * authenticated pair follows the stored AuthPreferences setting, which is read again on every
 * call.
 */
package app.network;

import auth.AuthPreferences;

import com.apollographql.apollo.ApolloClient;

import kotlin.jvm.internal.Intrinsics;

public final class ClientSet {
    public final ApolloClient preProdClient;
    public final ApolloClient prodClient;
    public final ApolloClient prodAuthClient;
    public final ApolloClient preProdAuthClient;
    public final AuthPreferences authPreferences;

    /**
     * Parameters put prodClient before preProdClient, unlike the field order, and ClientSetFactory
     * passes them in this order. Each argument is checked, so a null fails here rather than at
     * first use.
     */
    public ClientSet(final ApolloClient prodClient, final ApolloClient preProdClient,
                      final ApolloClient prodAuthClient, final ApolloClient preProdAuthClient, final AuthPreferences authPreferences) {

        Intrinsics.checkNotNullParameter(prodClient, "prodClient");
        Intrinsics.checkNotNullParameter(preProdClient, "preProdClient");
        Intrinsics.checkNotNullParameter(prodAuthClient, "prodAuthClient");
        Intrinsics.checkNotNullParameter(preProdAuthClient, "preProdAuthClient");
        Intrinsics.checkNotNullParameter(authPreferences, "authPreferences");
        this.prodClient = prodClient;
        this.preProdClient = preProdClient;
        this.prodAuthClient = prodAuthClient;
        this.preProdAuthClient = preProdAuthClient;
        this.authPreferences = authPreferences;
    }

    public final ApolloClient selectClient(final boolean preProd) {
        return preProd ? this.preProdClient : this.prodClient;
    }

    public final ApolloClient selectAuthClient() {
        return this.authPreferences.isPreProd() ? this.preProdAuthClient : this.prodAuthClient;
    }
}
