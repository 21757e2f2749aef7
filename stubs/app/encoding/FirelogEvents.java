// Stands in for ML Kit segmentation internals (segmentation-selfie is not served): the shared cache of metrics loggers.
package app.encoding;

import u8.LruCache;

public final class FirelogEvents {
    public static LruCache cache;
}
