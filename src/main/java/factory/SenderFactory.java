// datatransport's TransportFactory under the name the code uses.
package factory;

import com.google.android.datatransport.TransportFactory;

public final class SenderFactory {
    public final TransportFactory factory;

    public SenderFactory(TransportFactory factory) {
        this.factory = factory;
    }
}
