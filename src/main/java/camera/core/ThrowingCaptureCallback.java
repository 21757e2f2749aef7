package camera.core;

import app.module.ModuleRecordAdapter;

/**
 * A {@link CaptureCallback} whose every callback throws a {@link NullPointerException}.
 */
public final class ThrowingCaptureCallback extends CaptureCallback {

    @Override
    public void onCaptureCompleted(ImageInfo result) {
        // Throwing null raises NullPointerException. All three overrides behave the same way.
        throw null;
    }

    @Override
    public void onCaptureFailed(ModuleRecordAdapter failure) {
        throw null;
    }

    @Override
    public void onCaptureStarted() {
        throw null;
    }
}
