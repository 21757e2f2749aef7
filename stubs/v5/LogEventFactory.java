// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): makes a log event of a filled builder.
package v5;

import events.EventPayload;

public final class LogEventFactory {

    public static EventPayload create(ConfigBuilder builder) {
        return new EventPayload(builder, 0);
    }
}
