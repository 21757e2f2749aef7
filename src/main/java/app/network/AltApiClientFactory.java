package app.network;

import app.encoding.PathGeometry;
import app.facemesh.ApiClient;

import javax.inject.Provider;

/**
 * Each get() builds a new endpoint-2 client whose only interceptor adds the endpoint-2 API key.
 */
public final class AltApiClientFactory implements Provider {

    @Override
    public Object get() {
        return ApiClient.newClient(2,
                PathGeometry.listOfOne(new ApiKeyInterceptor(2)));
    }

    public static final class Holder {

        public static final AltApiClientFactory instance = new AltApiClientFactory();
    }
}
