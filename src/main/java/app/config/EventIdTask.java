/*
 * Runs one AnalyticsService call chosen by mode. Both constructors pass true to Task and keep the
 * caller and the target as untyped fields. run and release cast those fields back according to
 * mode, so mode must match the constructor that set it. The service is looked up when run
 * executes, not at construction.
 */
package app.config;

import android.app.Activity;

import java.util.Objects;

import com.google.android.gms.dynamic.ObjectWrapper;

// Mode 0 asks for a new event id, mode 1 reports a stopped activity.
public final class EventIdTask extends Task {
    public final int mode;
    public final Object owner;
    public final Object target;

    public EventIdTask(ActivityHost activityHost, Activity activity) {
        super(activityHost.holder, true);
        this.mode = 1;
        this.owner = activityHost;
        this.target = activity;
    }

    public EventIdTask(AdController adController, BundleReceiver screenInfo) {
        super(adController, true);
        this.mode = 0;
        this.owner = adController;
        this.target = screenInfo;
    }

    @Override
    public void release() {
        // Mode 0 completes its BundleReceiver with null, so the receiver still gets a value when
        // release is called; mode 1 has nothing to complete.
        switch (this.mode) {
            case 0:
                ((BundleReceiver) this.target).setValue(null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AnalyticsService analyticsService = ((AdController) this.owner).service;
                // A missing service throws NullPointerException with the message "null reference"
                // before the receiver is used.
                Objects.requireNonNull(analyticsService, "null reference");
                analyticsService.generateEventId((BundleReceiver) this.target);
                return;
            default:
                // The service is read through the host's holder, the same object the ActivityHost
                // constructor passed to Task.
                AnalyticsService analyticsService2 = ((ActivityHost) this.owner).holder.service;
                Objects.requireNonNull(analyticsService2, "null reference");
                // The activity is wrapped in an ObjectWrapper, and timestamp is the field
                // inherited from Task.
                analyticsService2.onActivityStopped(ObjectWrapper.wrap((Activity) this.target), this.timestamp);
                return;
        }
    }
}
