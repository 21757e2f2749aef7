// datatransport's Event as its ofData and ofTelemetry build it: a code, a payload and a priority.
package transport;

import com.google.android.datatransport.Priority;

public final class PayloadImpl<T> extends Payload<T> {
    private final Integer code;
    private final T payload;
    private final Priority priority;

    public PayloadImpl(Integer code, T payload, Priority priority) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public T getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }
}
