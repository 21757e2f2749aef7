/*
 * Serves two callbacks for the camera screen. As an activity-result callback it takes an image
 * chosen in another activity and copies its bytes through a content-resolver file descriptor into
 * a new output file. It then hands that file's absolute path to the view model's onPhotoCaptured.
 * As a LiveData observer it fades the onboarding overlay in or out from a Boolean and runs
 * OnboardingSeenAction when the fade ends.
 */
package app.camera2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.ViewPropertyAnimator;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.camera.OnboardingSeenAction;

import co.gallara.smileplus.ui.camera.CameraTakeView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import kotlin.io.ByteStreamsKt;

public final class CameraResultObserver implements ActivityResultCallback<ActivityResult>, androidx.lifecycle.Observer {

    public final CameraTakeView cameraView;

    public CameraResultObserver(CameraTakeView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        try {
            CameraTakeView view = this.cameraView;
            Intent data;
            Uri uri;
            // Either the result or its Intent may be absent, and both cases give a null URI.
            if (activityResult != null && (data = activityResult.getData()) != null) {
                uri = data.getData();
            } else {
                uri = null;
            }

            // A cancelled pick or a missing URI leaves everything
            // untouched.
            if (activityResult.getResultCode() == Activity.RESULT_OK && uri != null) {
                // The output file is created from the view model's current image type before
                // anything is read from the URI.
                File photoFile = view.createOutputFile(view.getViewModel().imageType.getValue());
                ParcelFileDescriptor descriptor = view.getContentResolver().openFileDescriptor(uri, "r");
                if (descriptor != null) {
                    FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                    if (fileDescriptor != null) {
                        // Copies the picked image into the photo file, closing both streams.
                        FileInputStream input = new FileInputStream(fileDescriptor);
                        try {
                            FileOutputStream output = new FileOutputStream(photoFile);
                            try {
                                // Copies in 8192-byte chunks. On failure each stream is closed
                                // with the error attached and the error is rethrown, so it reaches
                                // the outer catch.
                                ByteStreamsKt.copyTo(input, output, 8192);
                            } catch (Throwable copyError) {
                                kotlin.io.CloseableKt.closeFinally(output, copyError);
                                throw copyError;
                            }
                            kotlin.io.CloseableKt.closeFinally(output, null);
                        } catch (Throwable error) {
                            kotlin.io.CloseableKt.closeFinally(input, error);
                            throw error;
                        }
                        kotlin.io.CloseableKt.closeFinally(input, null);
                    }
                    // The descriptor is closed only after both streams have been closed.
                    descriptor.close();
                }

                view.getViewModel().onPhotoCaptured(photoFile.getAbsolutePath());
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked IOException from opening or copying, leaves
            // unchanged through sneakyThrow, because onActivityResult cannot declare checked
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onChanged(Object value) {
        CameraTakeView view = this.cameraView;
        Boolean seen = (Boolean)value;
        ViewPropertyAnimator animator = view.onboardingBinding.root.animate();
        // true fades the overlay to fully transparent and false to fully opaque. The end action is
        // built with the view, the same flag and 11.
        animator.alpha(seen.booleanValue() ? 0.0F : 1.0F).withEndAction(new OnboardingSeenAction(view, seen, 11));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type is never produced; it lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
