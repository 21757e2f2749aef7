// Stands in for ML Kit's provider of its proto log transport (ML Kit's internals are not served): it
// asks the factory for a transport of bytes in that encoding.
package providers;

import com.google.android.datatransport.Encoding;
import com.google.firebase.inject.Provider;
import factory.SenderFactory;
import transport.Sender;

public final class ProtoSenderSupplier implements Provider<Sender<byte[]>> {
    public final SenderFactory factory;

    public ProtoSenderSupplier(SenderFactory factory, int unused) {
        this.factory = factory;
    }

    @Override
    public Sender<byte[]> get() {
        return new Sender<>(factory.factory.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("proto"), bytes -> bytes));
    }
}
