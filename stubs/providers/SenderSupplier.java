// Stands in for ML Kit's provider of its log transports (ML Kit's internals are not served): it
// asks the factory for a transport of bytes in the given encoding (JsonSenderSupplier and
// ProtoSenderSupplier name its two encodings).
package providers;

import com.google.android.datatransport.Encoding;
import com.google.firebase.inject.Provider;
import factory.SenderFactory;
import transport.Sender;

abstract class SenderSupplier implements Provider<Sender<byte[]>> {
    public final SenderFactory factory;
    private final String encoding;

    SenderSupplier(SenderFactory factory, String encoding) {
        this.factory = factory;
        this.encoding = encoding;
    }

    @Override
    public Sender<byte[]> get() {
        return new Sender<>(factory.factory.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of(encoding), bytes -> bytes));
    }
}
