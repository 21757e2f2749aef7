// Stands in for ML Kit's provider of its json log transport (ML Kit's internals are not served): it
// asks the factory for a transport of bytes in that encoding.
package providers;

import com.google.android.datatransport.Encoding;
import com.google.firebase.inject.Provider;
import factory.SenderFactory;
import transport.Sender;

public final class JsonSenderSupplier implements Provider<Sender<byte[]>> {
    public final SenderFactory factory;

    public JsonSenderSupplier(SenderFactory factory, int unused) {
        this.factory = factory;
    }

    @Override
    public Sender<byte[]> get() {
        return new Sender<>(factory.factory.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("json"), bytes -> bytes));
    }
}
