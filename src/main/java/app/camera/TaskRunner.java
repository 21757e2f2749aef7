/*
 * Defers one of several actions on a target object: the constructor stores a target and a kind,
 * and run() casts the target according to the kind and makes one call on it. Kinds 0 through 8
 * have their own cases, and every other value falls to the default branch. A target of the wrong
 * type throws ClassCastException when run() executes.
 */
package app.camera;

import android.view.View;


import com.google.android.exoplayer2.source.dash.DashMediaSource;


import capture.PendingSurface;
import capture.ProcessingSurface;
import com.google.android.exoplayer2.drm.DrmSession;
import player.PlaybackSession;
import kotlin.jvm.internal.Intrinsics;
import source.LoadingPeriod;
import streaming.StreamWrapper;

public final class TaskRunner implements Runnable {
    public final Object target;
    /**
     * Codes mean different targets than in ActionRunner: for example, PendingSurface.finish() is
     * kind 1 here but kind 2 there.
     */
    public final int kind;

    public TaskRunner(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CameraControl) target).update();
                return;
            case 1:
                ((PendingSurface) target).finish();
                return;
            case 2:
                ProcessingSurface processingSurface = (ProcessingSurface) target;
                // Teardown happens once under the surface's lock. The image reader is closed, the
                // input surface released and the listener told, and only then is released set, so
                // a repeat run does nothing.
                synchronized (processingSurface.lock) {
                    if (!processingSurface.released) {
                        processingSurface.imageReader.close();
                        processingSurface.inputSurface.release();
                        processingSurface.listener.onClosed();
                        processingSurface.released = true;
                    }
                }
                return;
            case 3:
                View view = (View) target;
                Intrinsics.checkNotNullParameter(view, "$this_apply");
                // 4 is View.INVISIBLE: the view is hidden but keeps its layout space.
                view.setVisibility(4);
                return;
            case 4:
                PlaybackSession session = (PlaybackSession) target;
                session.refresh();
                return;
            case 5:
                ((DrmSession) target).release(null);
                return;
            case 6:
                LoadingPeriod period = (LoadingPeriod) target;
                period.finishPrepare();
                return;
            case 7:
                DashMediaSource dashMediaSource = (DashMediaSource) target;
                dashMediaSource.G();
                return;
            case 8:
                StreamWrapper wrapper = (StreamWrapper) target;
                // The wrapper is marked ready before process() runs.
                wrapper.ready = true;
                wrapper.process();
                return;
            default:
                com.google.android.exoplayer2.ui.c_2 controlView = (com.google.android.exoplayer2.ui.c_2) target;
                controlView.updateProgress();
                break;
        }
    }
}
