// Stands in for ML Kit's provider of its json log transport (ML Kit's internals are not served): it
// asks the factory for a transport of bytes in that encoding.
package providers;

import factory.SenderFactory;

public final class JsonSenderSupplier extends SenderSupplier {

    public JsonSenderSupplier(SenderFactory factory, int unused) {
        super(factory, "json");
    }
}
