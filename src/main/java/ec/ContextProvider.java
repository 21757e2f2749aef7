// ML Kit's MlKitContext under the name the code uses: getContext is its application context.
package ec;

import android.content.Context;
import com.google.mlkit.common.sdkinternal.MlKitContext;

public final class ContextProvider {
    public final MlKitContext mlKitContext;

    public ContextProvider(MlKitContext mlKitContext) {
        this.mlKitContext = mlKitContext;
    }

    public Context getContext() {
        return mlKitContext.getApplicationContext();
    }
}
