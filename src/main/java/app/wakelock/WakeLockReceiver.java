/*
 * Base broadcast receiver that keeps a shared static id counter, starting at 1, and a static
 * SparseArray of wake locks keyed by int id.
 */
package app.wakelock;

import android.content.BroadcastReceiver;
import android.os.PowerManager;
import android.util.SparseArray;

@Deprecated
public abstract class WakeLockReceiver extends BroadcastReceiver{

    public static int _nextId = 1;
    public static final SparseArray<PowerManager.WakeLock> _wakeLocks = new SparseArray<>();

}
