// Play services' TelemetryLoggingOptions under the name the code uses: the options of one API.
package telemetry;

import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class LoggingOptions {
    public final TelemetryLoggingOptions options;

    public LoggingOptions(String api) {
        this.options = TelemetryLoggingOptions.builder().setApi(api).build();
    }
}
