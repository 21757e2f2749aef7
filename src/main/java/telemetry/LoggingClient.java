// Play services' TelemetryLoggingClient under the name the code uses.
package telemetry;

import k8.EventLoggerImpl;

public interface LoggingClient extends EventLoggerImpl {
}
