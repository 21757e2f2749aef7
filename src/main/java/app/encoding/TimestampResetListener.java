/*
 * When a task fails, sets the holder's shared lastTimestamp to the timestamp given at
 * construction, and the AtomicLong makes that write visible across threads.
 */
package app.encoding;

import com.google.android.gms.tasks.OnFailureListener;

public final class TimestampResetListener implements OnFailureListener {
    public final VisionClientHolder store;
    public final long timestamp;

    @Override
    public final void onFailure(Exception exc) {
        VisionClientHolder holder = this.store;
        holder.lastTimestamp.set(this.timestamp);
    }

    public TimestampResetListener(VisionClientHolder holder, long timestamp) {
        this.store = holder;
        this.timestamp = timestamp;
    }
}
