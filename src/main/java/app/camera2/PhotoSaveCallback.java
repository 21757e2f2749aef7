package app.camera2;

import app.update.Event;

import co.gallara.smileplus.ui.camera.CameraTakeView;

import java.io.File;

import w.b1_2;

/**
 * Reports the outcome of saving to the file chosen when capture started. A success passes its path
 * on, and a failure posts CaptureFailed.
 */
public final class PhotoSaveCallback implements b1_2.m_2 {

    public final CameraTakeView this$0;

    public final File file;

    public PhotoSaveCallback(CameraTakeView cameraTakeView, File file) {
        this.this$0 = cameraTakeView;
        this.file = file;
    }

    @Override
    public void a(final b1_2.o_2 o) {
        z.e_2.h(o, "output");
        CameraViewModel viewModel = this.this$0.getViewModel();
        String absolutePath = this.file.getAbsolutePath();
        z.e_2.g(absolutePath, "photoFile.absolutePath");
        viewModel.onPhotoCaptured(absolutePath);
    }

    @Override
    public void b(final rd.a_2 ex) {
        z.e_2.h(ex, "ex");
        CameraViewModel viewModel = this.this$0.getViewModel();
        // The exception is logged before the error event is posted.
        rg.a_2.c(ex, "Capture error");
        viewModel.errors.j(new Event<>(CameraError.CaptureFailed));
    }
}
