/*
 * Reports the outcome of one ImageCapture write to the screen's CameraViewModel. On success the
 * target file's path goes to onPhotoCaptured; on failure the error is logged and posted as a
 * CaptureFailed event.
 */
package app.camera2;

import app.update.Event;

import co.gallara.smileplus.ui.camera.CameraTakeView;

import java.io.File;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class PhotoSaveCallback implements ImageCapture.OnImageSavedCallback {

    public final CameraTakeView view;

    public final File file;

    public PhotoSaveCallback(CameraTakeView cameraTakeView, File file) {
        this.view = cameraTakeView;
        this.file = file;
    }

    @Override
    public void onImageSaved(final ImageCapture.OutputFileResults o) {
        Intrinsics.checkNotNullParameter(o, "output");
        CameraViewModel viewModel = this.view.getViewModel();
        String absolutePath = this.file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "photoFile.absolutePath");
        viewModel.onPhotoCaptured(absolutePath);
    }

    @Override
    public void onError(final ImageCaptureException ex) {
        Intrinsics.checkNotNullParameter(ex, "ex");
        CameraViewModel viewModel = this.view.getViewModel();
        Timber.e(ex, "Capture error");
        viewModel.errors.setValue(new Event<>(CameraError.CaptureFailed));
    }
}
