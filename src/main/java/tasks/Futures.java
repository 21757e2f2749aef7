// Play services' Tasks.forResult under the name the code uses.
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Futures {
    private Futures() {
    }

    public static <T> Task<T> completed(T result) {
        return Tasks.forResult(result);
    }
}
