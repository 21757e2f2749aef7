// ML Kit's MLTask under the name the code uses: ensureGraphInitialized is its load, close its
// release, processImage its run.
package ec;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MLTask;

public abstract class SegmenterBase extends MLTask<Object, InputData> {

    public abstract void close();

    public abstract void ensureGraphInitialized() throws MlKitException;

    public abstract Object processImage(InputData input) throws MlKitException;

    @Override
    public final void load() throws MlKitException {
        ensureGraphInitialized();
    }

    @Override
    protected final void release() {
        close();
    }

    @Override
    public final Object run(InputData input) throws MlKitException {
        return processImage(input);
    }
}
