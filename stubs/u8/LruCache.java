// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): the per-key cache of metrics loggers.
package u8;

import app.encoding.FirelogKey;
import app.encoding.MetricsLogger;
import com.google.mlkit.common.sdkinternal.LazyInstanceMap;

public final class LruCache extends LazyInstanceMap<Object, Object> {

    public LruCache(int unused) {
    }

    @Override
    protected Object create(Object key) {
        return new MetricsLogger((FirelogKey) key);
    }
}
