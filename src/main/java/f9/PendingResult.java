// Play services' Task under the name the code uses.
package f9;

import com.google.android.gms.tasks.Task;

public class PendingResult<T> {
    public final Task<T> task;

    public PendingResult(Task<T> task) {
        this.task = task;
    }
}
