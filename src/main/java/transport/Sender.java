// datatransport's Transport under the name the code uses.
package transport;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;

public final class Sender<T> {
    public final Transport<T> transport;

    public Sender(Transport<T> transport) {
        this.transport = transport;
    }

    public void send(Event<T> event) {
        transport.send(event);
    }
}
