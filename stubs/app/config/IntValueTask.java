// Stands in for the Play services measurement task that reads a limit (not served on Maven Central); no
// measurement service is in this tree, so it does nothing.
package app.config;

import android.os.Bundle;

public final class IntValueTask extends Task {

    public IntValueTask(AdController controller, String key, BundleReceiver receiver) {
        super(controller, true);
    }

    @Override
    public void run() {
    }
}
