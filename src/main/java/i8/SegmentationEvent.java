// Play services' MethodInvocation under the name the code uses.
package i8;

import com.google.android.gms.common.internal.MethodInvocation;

public final class SegmentationEvent {
    public final MethodInvocation invocation;

    public SegmentationEvent(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId) {
        this.invocation = new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId);
    }
}
