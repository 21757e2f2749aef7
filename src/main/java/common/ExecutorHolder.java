// ML Kit's shared MLTaskExecutor under the name the code uses.
package common;

import com.google.mlkit.common.sdkinternal.MLTaskExecutor;

public final class ExecutorHolder {
    public static final Object shared = MLTaskExecutor.getInstance();
}
