package app.network;

import client.ApiConstants;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Adds an X-API-Key header to each request, with the value ApiConstants.getApiKey gives for the
 * endpoint number.
 */
public final class ApiKeyInterceptor implements Interceptor {
    public final int endpoint;

    public ApiKeyInterceptor(int endpoint) {
        super();
        // rejects a missing endpoint
        if (endpoint == 0) {
            throw new NullPointerException("endpoint");
        }
        this.endpoint = endpoint;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Objects.requireNonNull(request);
            Request.Builder builder = request.newBuilder();
            // addHeader appends, so a request that already has X-API-Key ends up with two values.
            builder.addHeader("X-API-Key", ApiConstants.getApiKey(endpoint));
            return chain.proceed(builder.build());

    }
}
