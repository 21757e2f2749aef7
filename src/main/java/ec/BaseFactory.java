// ML Kit's LazyInstanceMap under the name the code uses: createSegmenter is its create.
package ec;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;

public abstract class BaseFactory extends LazyInstanceMap<Object, Object> {

    public abstract Object createSegmenter(Object options);

    @Override
    protected final Object create(Object options) {
        return createSegmenter(options);
    }
}
