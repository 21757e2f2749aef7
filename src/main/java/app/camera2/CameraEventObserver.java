/*
 * Reacts to one-shot events from the camera screen, and kind picks how the value is read. Kind 0
 * expects an Event holding a pair of image paths and opens the preview screen with both as extras.
 * Any other kind expects an Event holding a Boolean and switches the camera torch to it. Both
 * branches read through getContentIfNotHandled, so an event whose content was already taken gives
 * null and is ignored.
 */
package app.camera2;

import kotlin.Pair;

import android.content.Intent;

import app.update.Event;

import co.gallara.smileplus.ui.camera.CameraTakeView;
import co.gallara.smileplus.ui.camera.PreviewTakeView;

public final class CameraEventObserver implements androidx.lifecycle.Observer {

    public final int kind;
    public final CameraTakeView cameraView;

    public CameraEventObserver(CameraTakeView cameraView, int kind) {
        this.kind = kind;
        this.cameraView = cameraView;
    }

    @Override
    public final void onChanged(Object value) {
        switch(this.kind) {
            case 0: {
                CameraTakeView view = this.cameraView;
                Event event = (Event)value;
                // The pair's first item goes into the retractor image path extra and its second
                // into the smile image path extra, so the producer must keep that order.
                Pair paths = (Pair)event.getContentIfNotHandled();
                if (paths != null) {
                    view.startActivity((new Intent(view, PreviewTakeView.class)
                            .putExtra("retractor_image_path", (String)paths.getFirst()))
                            .putExtra("smile_image_path", (String)paths.getSecond()));
                }
                break;
            }
            default: {
                CameraTakeView view = this.cameraView;
                Event event = (Event)value;
                Boolean torchEnabled = (Boolean)event.getContentIfNotHandled();
                if (torchEnabled != null) {
                    boolean enable = torchEnabled;
                    // If the camera or its control is not available yet, the torch request is
                    // dropped, not queued.
                    androidx.camera.core.Camera camera = view.getCamera();
                    if (camera != null) {
                        androidx.camera.core.CameraControl cameraControl = camera.getCameraControl();
                        if (cameraControl != null) {
                            cameraControl.enableTorch(enable);
                        }
                    }
                }
            }
        }

    }
}
