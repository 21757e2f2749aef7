// Play services' TaskExecutors under the name the code uses.
package f9;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor DEFAULT = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;
}
