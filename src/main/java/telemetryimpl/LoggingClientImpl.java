// Play services' telemetry client, as TelemetryLogging.getClient gives it, under the name the code
// uses.
package telemetryimpl;

import android.content.Context;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;
import telemetry.LoggingClient;
import telemetry.LoggingOptions;

public final class LoggingClientImpl implements LoggingClient {
    public final TelemetryLoggingClient client;

    public LoggingClientImpl(Context context, LoggingOptions options) {
        this.client = TelemetryLogging.getClient(context, options.options);
    }

    @Override
    public Task<Void> log(TelemetryData data) {
        return client.log(data);
    }

    @Override
    public ApiKey<TelemetryLoggingOptions> getApiKey() {
        return client.getApiKey();
    }
}
