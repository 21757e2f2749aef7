// datatransport's Event under the name the code uses: fromBytes is its ofData.
package transport;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;

public abstract class Payload<T> extends Event<T> {

    public static <T> Payload<T> fromBytes(T payload) {
        return new PayloadImpl<>(null, payload, Priority.DEFAULT);
    }
}
