// Stands in for ML Kit's provider of its log transports (ML Kit's internals are not served): it
// asks the factory for a transport of bytes in the given encoding (JsonSenderSupplier and
// ProtoSenderSupplier name its two encodings).
package providers;

import com.google.android.datatransport.Encoding;
import com.google.firebase.inject.Provider;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;

abstract class SenderSupplier implements Provider<Transport<byte[]>> {
    public final TransportFactory factory;
    private final String encoding;

    SenderSupplier(TransportFactory factory, String encoding) {
        this.factory = factory;
        this.encoding = encoding;
    }

    @Override
    public Transport<byte[]> get() {
        return factory.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of(encoding), bytes -> bytes);
    }
}
