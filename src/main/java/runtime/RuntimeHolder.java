// datatransport's TransportRuntime under the name the code uses.
package runtime;

import android.content.Context;
import com.google.android.datatransport.runtime.TransportRuntime;
import destination.Destination;
import factory.SenderFactory;

public final class RuntimeHolder {
    public final TransportRuntime runtime;

    private RuntimeHolder(TransportRuntime runtime) {
        this.runtime = runtime;
    }

    public static void initialize(Context context) {
        TransportRuntime.initialize(context);
    }

    public static RuntimeHolder getInstance() {
        return new RuntimeHolder(TransportRuntime.getInstance());
    }

    public SenderFactory newFactory(Destination destination) {
        return new SenderFactory(runtime.newFactory(destination.destination));
    }
}
