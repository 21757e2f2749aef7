/*
 * Provider that builds a new endpoint-2 API client on each get(). It combines the endpoint-2
 * API-key interceptor with an AuthInterceptor from the injected provider.
 */
package app.network;

import client.ApiClient;

import auth.AuthInterceptor;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;

/**
 * Endpoint-2 version of PreProdAuthApiClientFactory: API-key interceptor first, then the auth
 * interceptor.
 */
public final class ProdAuthApiClientFactory implements Provider {

    public final Provider<AuthInterceptor> authInterceptorProvider;

    public ProdAuthApiClientFactory(
            Provider<AuthInterceptor> authInterceptorProvider) {

        this.authInterceptorProvider = authInterceptorProvider;
    }


    @Override
    public Object get() {
        AuthInterceptor authInterceptor = authInterceptorProvider.get();
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        // The client and the API-key interceptor both use endpoint 2. Changing one without the
        // other would attach the key looked up for a different endpoint number.
        return ApiClient.newClient(2, CollectionsKt.listOf(new Interceptor[]{
                new ApiKeyInterceptor(2),
                authInterceptor}));
    }
}
