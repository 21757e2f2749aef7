// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): the rate-limited metrics logger of a library; the events go to its listener, none here.
package app.encoding;

import app.transport.util.ListMultimap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MetricsLogger {
    public final FirelogKey key;
    public final Map<EventType, Long> lastLogTimes = new HashMap<>();
    public final Map<EventType, ListMultimap<Object, Long>> aggregations = new HashMap<>();

    public MetricsLogger(FirelogKey key) {
        this.key = key;
    }

    // At most one event of a type every 30 seconds.
    public boolean shouldLog(EventType type, long now) {
        Long last = lastLogTimes.get(type);
        return last == null || now - last >= 30_000L;
    }

    public void log(Object event, EventType type, Object context) {
    }

    public Object getLogContext() {
        return key;
    }

    // The value at the given percentile of a sorted list (nearest rank).
    public static long percentile(List<Long> sorted, double percent) {
        int index = (int) Math.ceil(percent / 100.0 * sorted.size()) - 1;
        return sorted.get(Math.max(0, Math.min(sorted.size() - 1, index)));
    }
}
