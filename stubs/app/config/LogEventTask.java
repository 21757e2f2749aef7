// Stands in for the Play services measurement task that logs one event (not served on Maven Central); no
// measurement service is in this tree, so it does nothing.
package app.config;

import android.os.Bundle;

public final class LogEventTask extends Task {

    public LogEventTask(AdController controller, String origin, String name, Bundle params) {
        super(controller, true);
    }

    @Override
    public void run() {
    }
}
