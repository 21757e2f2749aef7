// Stands in for CameraX's Camera2ImplConfig as the lib copy app.camera.Camera2SessionConfigurer
// builds it from a use case's config: the request options that config holds.
package options;

import java.util.HashMap;
import java.util.Map;

import camera.core.ImmutableConfig;
import camera.core.UseCaseConfig;

public final class RequestOptions extends ImmutableConfig {

    public RequestOptions(Map<Option<?>, Object> values) {
        super(values);
    }

    public static final class Builder {
        private final Map<Option<?>, Object> values = new HashMap<>();

        public static Builder from(UseCaseConfig<?> config) {
            Builder builder = new Builder();
            if (config instanceof ImmutableConfig) {
                for (Map.Entry<Option<?>, Object> entry : ((ImmutableConfig) config).values.entrySet()) {
                    if (entry.getKey().id.startsWith("camera2.captureRequest.option.")) {
                        builder.values.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            return builder;
        }

        public RequestOptions build() {
            return new RequestOptions(new HashMap<>(values));
        }
    }
}
