// ML Kit's MLTaskExecutor under the name the code uses.
package common;

import com.google.mlkit.common.sdkinternal.MLTaskExecutor;

public final class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    public void execute(Runnable task) {
        MLTaskExecutor.workerThreadExecutor().execute(task);
    }
}
