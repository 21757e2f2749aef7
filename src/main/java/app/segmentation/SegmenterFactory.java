/*
 * Creates a SelfieSegmenter for each options object passed to create. Each one gets the host ML
 * Kit context and a metrics logger read from a static cache, and that cache is built on first use.
 * All access to the cache happens while the FirelogEvents class lock is held.
 */
package app.segmentation;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import u8.LruCache;

import oc.SegmenterOptions;

import app.encoding.FirelogEvents;
import app.encoding.FirelogKey;
import app.encoding.MetricsLogger;

public final class SegmenterFactory extends LazyInstanceMap<Object, Object> {
    public final MlKitContext host;

    public SegmenterFactory(MlKitContext host) {
        this.host = host;
    }

    @Override
    public final Object create(Object options) {
        // Any argument other than a SegmenterOptions throws ClassCastException.
        SegmenterOptions segmenterOptions = (SegmenterOptions) options;
        MetricsLogger metricsLogger;
        synchronized (FirelogEvents.class) {
            Boolean enableFirelog = Boolean.TRUE;
            Integer firelogEventType = 1;
            if (enableFirelog == null || firelogEventType == null) {
                StringBuilder missing = new StringBuilder();
                if (enableFirelog == null) {
                    missing.append(" enableFirelog");
                }
                if (firelogEventType == null) {
                    missing.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Every argument here is a constant, so each call to create looks up the same key and
            // reads the same cache entry.
            FirelogKey key = new FirelogKey("segmentation-selfie", true, firelogEventType);
            // One shared logger per key, created lazily.
            synchronized (FirelogEvents.class) {
                if (FirelogEvents.cache == null) {
                    FirelogEvents.cache = new LruCache(1);
                }
                metricsLogger = (MetricsLogger) FirelogEvents.cache.get(key);
            }
        }
        return new SelfieSegmenter(host, segmenterOptions, metricsLogger);
    }
}
