/*
 * Provider that builds a new endpoint-1 API client on each get(), carrying only the API-key
 * interceptor for that same endpoint.
 */
package app.network;

import client.ApiClient;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;

public final class PreProdApiClientFactory implements Provider {

    @Override
    public Object get() {
        return ApiClient.newClient(1, CollectionsKt.listOf(
                    new ApiKeyInterceptor(1)));
    }

    /**
     * Holds one shared factory, created when Holder is first used.
     */
    public static final class Holder {

        public static final PreProdApiClientFactory instance = new PreProdApiClientFactory();
    }
}
