// Play services' TelemetryLoggingClient under the name the code uses.
package i8;

import com.google.android.gms.common.internal.TelemetryLoggingClient;

public interface EventLogger extends TelemetryLoggingClient {
}
