// Stands in for ML Kit's provider of its proto log transport (ML Kit's internals are not served): it
// asks the factory for a transport of bytes in that encoding.
package providers;

import com.google.android.datatransport.TransportFactory;

public final class ProtoSenderSupplier extends SenderSupplier {

    public ProtoSenderSupplier(TransportFactory factory, int unused) {
        super(factory, "proto");
    }
}
