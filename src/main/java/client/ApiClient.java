package client;

import com.apollographql.apollo.ApolloClient;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the Apollo client of one endpoint (see ApiConstants) over an OkHttp client that runs the
 * given interceptors in list order.
 */
public final class ApiClient {

    public static ApolloClient newClient(int endpoint, List<? extends Interceptor> interceptors) {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.interceptors().addAll(interceptors);
        return ApolloClient.builder()
                .serverUrl(ApiConstants.getBaseUrl(endpoint))
                .okHttpClient(okHttpClient.build())
                .build();
    }
}
