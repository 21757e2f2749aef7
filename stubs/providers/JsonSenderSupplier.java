// Stands in for ML Kit's provider of its json log transport (ML Kit's internals are not served): it
// asks the factory for a transport of bytes in that encoding.
package providers;

import com.google.android.datatransport.TransportFactory;

public final class JsonSenderSupplier extends SenderSupplier {

    public JsonSenderSupplier(TransportFactory factory, int unused) {
        super(factory, "json");
    }
}
