// Play services' TelemetryData under the name the code uses.
package i8;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import java.util.ArrayList;
import java.util.List;

public final class EventBatch {
    public final TelemetryData data;

    public EventBatch(int telemetryConfigVersion, List<SegmentationEvent> events) {
        List<MethodInvocation> invocations = new ArrayList<>();
        for (SegmentationEvent event : events) {
            invocations.add(event.invocation);
        }
        this.data = new TelemetryData(telemetryConfigVersion, invocations);
    }
}
