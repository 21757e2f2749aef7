/*
 * Runs when face detection on one camera frame succeeds: it derives the frame's upright width from
 * the proxy's rotation, lets CameraHint.fromFaces pick a hint from the faces and that width, and
 * stores it in the view model's hintState.
 */
package app.camera2;

import androidx.camera.core.ImageProxy;

import app.injection.CameraHint;

import co.gallara.smileplus.ui.camera.CameraTakeView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.face.Face;

import java.util.List;

/**
 * Receives the faces found in one analysed frame and shows the matching hint on the capture screen.
 */
public final class FacesFoundListener implements OnSuccessListener<List<Face>> {
    public final CameraTakeView view;
    public final ImageProxy imageProxy;
    public final int kind;

    public FacesFoundListener(CameraTakeView view, ImageProxy imageProxy, int kind) {
        this.view = view;
        this.imageProxy = imageProxy;
        this.kind = kind;
    }

    @Override
    public void onSuccess(List<Face> faces) {
        int rotation = imageProxy.getImageInfo().getRotationDegrees();
        // Faces are found in the upright frame, which is the proxy turned by its rotation.
        int frameWidth = rotation == 90 || rotation == 270 ? imageProxy.getHeight() : imageProxy.getWidth();
        // Example: a 640 by 480 proxy at rotation 90 gives 480; at 0 or 180 it gives 640.
        view.getViewModel().hintState.setValue(CameraHint.fromFaces(faces, frameWidth));
    }
}
