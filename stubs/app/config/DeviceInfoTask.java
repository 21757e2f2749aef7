// Stands in for the Play services measurement task that reads the device information (not served on Maven Central); no
// measurement service is in this tree, so it does nothing.
package app.config;

import android.os.Bundle;

public final class DeviceInfoTask extends Task {

    public DeviceInfoTask(AdController controller, BundleReceiver receiver, int kind) {
        super(controller, true);
    }

    @Override
    public void run() {
    }
}
