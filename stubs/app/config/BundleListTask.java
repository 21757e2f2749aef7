// Stands in for the Play services measurement task that reads the events of a name (not served on Maven Central); no
// measurement service is in this tree, so it does nothing.
package app.config;

import android.os.Bundle;

public final class BundleListTask extends Task {

    public BundleListTask(AdController controller, String origin, String name, BundleReceiver receiver) {
        super(controller, true);
    }

    @Override
    public void run() {
    }
}
