// Stands in for the Play services measurement task that reads user properties (not served on Maven Central); no
// measurement service is in this tree, so it does nothing.
package app.config;

import android.os.Bundle;

public final class PropertiesTask extends Task {

    public PropertiesTask(AdController controller, String origin, String name, boolean forAdMob, BundleReceiver receiver) {
        super(controller, true);
    }

    @Override
    public void run() {
    }
}
