/*
 * Base capture listener whose four callbacks do nothing, so subclasses override only the events
 * they need.
 */
package camera.core;

import app.module.ModuleRecordAdapter;

public abstract class CaptureCallback {

    public void onCaptureCompleted(ImageInfo result) {
    }

    public void onCaptureFailed(ModuleRecordAdapter failure) {

    }

    public void onCaptureStarted() {
    }

    public void onCaptureCancelled() {
    }
}
