// Play services' telemetry client under the name the code uses: log(batch) logs its TelemetryData.
package k8;

import f9.ObservableTask;
import f9.PendingResult;
import i8.EventBatch;
import i8.EventLogger;

public interface EventLoggerImpl extends EventLogger {

    default PendingResult<Void> log(EventBatch batch) {
        return new ObservableTask<>(log(batch.data));
    }
}
