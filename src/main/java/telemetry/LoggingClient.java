// Play services' TelemetryLoggingClient under the name the code uses.
package telemetry;

import com.google.android.gms.common.internal.TelemetryLoggingClient;

public interface LoggingClient extends TelemetryLoggingClient {
}
