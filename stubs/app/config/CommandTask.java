// Stands in for the Play services measurement task that sets user properties, pings or reads the client id (not served on Maven Central); no
// measurement service is in this tree, so it does nothing.
package app.config;

import android.os.Bundle;

public final class CommandTask extends Task {

    public CommandTask(AdController controller, Object payload, int kind) {
        super(controller, true);
    }

    @Override
    public void run() {
    }
}
