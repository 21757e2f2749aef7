/*
 * Provider that builds a new endpoint-1 API client on each get() with two interceptors. The
 * API-key one for endpoint 1 is listed first, then the AuthInterceptor taken from the injected
 * provider.
 */
package app.network;

import client.ApiClient;

import auth.AuthInterceptor;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;

public final class PreProdAuthApiClientFactory implements Provider {

    public final Provider<AuthInterceptor> authInterceptorProvider;

    public PreProdAuthApiClientFactory(Provider<AuthInterceptor> interceptorProvider) {

        authInterceptorProvider = interceptorProvider;
    }

    @Override
    public Object get() {
        AuthInterceptor authInterceptor = authInterceptorProvider.get();
        // Rejects a null from the provider before any client is built.
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        return ApiClient.newClient(
                1, CollectionsKt.listOf(new Interceptor[]{
                        new ApiKeyInterceptor(
                                1),
                        authInterceptor
                }));
    }
}
