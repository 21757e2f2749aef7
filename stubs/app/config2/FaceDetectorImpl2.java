// Stands in for ML Kit's optional-module logger (ML Kit's internals are not served): the last time
// of each event type, the version source, the listeners and the module name.
package app.config2;

import android.content.Context;
import common.VersionHolder;
import java.util.HashMap;
import java.util.Map;

public final class FaceDetectorImpl2 {
    public final Map<DetectionType, Long> lastRunTimes = new HashMap<>();
    public final Context context;
    public final VersionHolder versionHolder;
    public final ListenerGroup listeners;
    public final String moduleName;

    public FaceDetectorImpl2(Context context, VersionHolder versionHolder, ListenerGroup listeners, String moduleName) {
        this.context = context;
        this.versionHolder = versionHolder;
        this.listeners = listeners;
        this.moduleName = moduleName;
    }
}
