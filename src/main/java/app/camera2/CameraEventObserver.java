package app.camera2;

import android.content.Intent;

import app.update.Event;

import co.gallara.smileplus.ui.camera.CameraTakeView;
import co.gallara.smileplus.ui.camera.PreviewTakeView;

public final class CameraEventObserver implements androidx.lifecycle.r_2 {

    /**
     * Case 0 expects an Event holding the image pair, and anything else an Event holding the torch
     * request.
     */
    public final int caseId;
    public final CameraTakeView cameraView;

    public CameraEventObserver(CameraTakeView cameraView, int i) {
        this.caseId = i;
        this.cameraView = cameraView;
    }

    @Override
    public final void f(Object value) {
        switch(this.caseId) {
            case 0: {
                CameraTakeView view = this.cameraView;
                Event event = (Event)value;
                yc.f_2 paths = (yc.f_2)event.getContentIfNotHandled();
                // Only non-null content opens the preview. Both extras are passed even when a path
                // is null.
                if (paths != null) {
                    view.startActivity((new Intent(view, PreviewTakeView.class)
                            .putExtra("retractor_image_path", (String)paths.i))
                            .putExtra("smile_image_path", (String)paths.j));
                }
                break;
            }
            default: {
                CameraTakeView view = this.cameraView;
                Event event = (Event)value;
                Boolean torchEnabled = (Boolean)event.getContentIfNotHandled();
                if (torchEnabled != null) {
                    boolean enable = torchEnabled;
                    w.j_2 camera = view.cameraHelper;
                    // Without a camera or its control, the request from the torch button is
                    // dropped.
                    if (camera != null) {
                        w.l_2 cameraControl = camera.d();
                        if (cameraControl != null) {
                            cameraControl.i(enable);
                        }
                    }
                }
            }
        }

    }
}
