// Stands in for ExoPlayer's ProgressiveMediaPeriod (package-private in the served exoplayer-core) as
// the merged ActionRunner and TaskRunner name it: its released flag, callback, request headers and
// prepare step.
package source;

import java.util.Collections;
import java.util.Map;

public abstract class LoadingPeriod implements Period {
    public static final Map<String, String> HEADERS = Collections.singletonMap("Icy-MetaData", "1");

    public boolean released;
    public Period.Callback callback;

    public abstract void finishPrepare();
}
