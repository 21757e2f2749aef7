// Play services' Task under the name the code uses: addListener is its addOnFailureListener.
package f9;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

public final class ObservableTask<T> extends PendingResult<T> {

    public ObservableTask(Task<T> task) {
        super(task);
    }

    public ObservableTask<T> addListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }
}
