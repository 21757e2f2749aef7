/*
 * Defers one of several fixed actions on a single target object as a Runnable. The constructor
 * stores the target and a kind code, and run() switches on that code, casts the target to the type
 * that case expects, and makes one call or small state change. The caller must pair each kind with
 * a target of the matching type, because a mismatch only shows up as a ClassCastException when
 * run() executes. Kinds 0 through 10 have their own cases, and any other value, negatives
 * included, takes the default branch.
 */
package app.camera;

import app.camera2.DetectionError;
import app.camera2.ProcessingViewModel;
import app.update.Event;
import camera.core.CaptureCallback;
import capture.PendingSurface;
import persistence.ChangeTracker;
import persistence.DeferredCall;
import preview.ReleaseCallback;
import kotlin.jvm.internal.Intrinsics;
import source.LoadingPeriod;
import source.Period;
import streaming.StreamPeriod;
import streaming.StreamWrapper;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

import java.util.Arrays;

public final class ActionRunner implements Runnable {
    /**
     * Held as Object because each kind casts it to a different type; it is fixed at construction.
     */
    public final Object target;
    public final int kind;

    public ActionRunner(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        int mode = this.kind;
        switch (mode) {
            // Passes the control its own current value again through apply().
            case 0: CameraControl control = (CameraControl) this.target;
               control.apply(control.current.value);
               return;
            case 1:
               ((CaptureCallback) this.target).onCaptureCancelled();
               return;
            case 2:
               ((PendingSurface) this.target).finish();
               return;
            case 3:
               androidx.camera.view.d_2 viewState = (androidx.camera.view.d_2) this.target;
               androidx.camera.view.c_2.a_2 pendingCallback = viewState.pendingReleaseCallback;
               // The pending callback is released at most once: it is cleared right after release,
               // so a second run of this kind finds null and does nothing.
               if (pendingCallback != null) {
                  ((ReleaseCallback) pendingCallback).release();
                  viewState.pendingReleaseCallback = null;
               }
               return;
            case 4:
               ChangeTracker tracker = (ChangeTracker) this.target;
               // Takes the tracker's lock and then the table state's lock inside it; code that
               // holds both should take them in this same order. The tracker's initialized flag is
               // cleared under the outer lock, then every table flag is reset to false and
               // needsSync is set under both locks.
               synchronized(tracker) {
                    tracker.initialized = false;
                    ChangeTracker.TableState tableState = tracker.tableState;
                    synchronized(tableState) {
                      Arrays.fill(tableState.flags, false);
                      tableState.needsSync = true;
                    }
               }
               return;
            case 5:
               DeferredCall call = (DeferredCall) this.target;
               call.listener.accept(call.first, call.second);
               return;
            case 6:
               ProcessingViewModel processingViewModel = (ProcessingViewModel) this.target;
               // Throws NullPointerException for a null target before any LiveData is touched.
               Intrinsics.checkNotNullParameter(processingViewModel, "this$0");
               // Reports a failure by wrapping DetectionError.dsUnknownError in an Event, then
               // marks processing as stopped.
               processingViewModel.uploadResult.setValue(new Event(DetectionError.dsUnknownError));
               processingViewModel.isProcessing.setValue(Boolean.FALSE);
               return;
            case 7:
               LoadingPeriod period = (LoadingPeriod) this.target;
               // A released period is skipped. Otherwise getClass() throws NullPointerException if
               // no callback is set, and the callback is asked to continue loading this period.
               if (!period.released) {
                   Period.Callback periodCallback = period.callback;
                   periodCallback.getClass();
                   periodCallback.onContinueLoading(period);
               }
               return;
            case 8:
               DashMediaSource dashMediaSource = (DashMediaSource) this.target;
               dashMediaSource.D(false);
               return;
            case 9:
               ((StreamPeriod) (StreamWrapper.Callback) this.target).refresh();
               return;
            case 10:
               com.google.android.exoplayer2.ui.b_2 playerView = (com.google.android.exoplayer2.ui.b_2) this.target;
               playerView.g(false);
               return;
            default:
               com.google.android.exoplayer2.ui.c_2 controlView = (com.google.android.exoplayer2.ui.c_2) this.target;
               controlView.hide();
               return;
         }
      }
}
