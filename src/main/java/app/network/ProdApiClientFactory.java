/*
 * Provider that builds a new endpoint-2 API client on each get(), with only the endpoint-2 API-key
 * interceptor.
 */
package app.network;

import client.ApiClient;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;

public final class ProdApiClientFactory implements Provider {

    @Override
    public Object get() {
        return ApiClient.newClient(2,
                CollectionsKt.listOf(new ApiKeyInterceptor(2)));
    }

    /**
     * Holds one shared factory, created when Holder is first used.
     */
    public static final class Holder {

        public static final ProdApiClientFactory instance = new ProdApiClientFactory();
    }
}
