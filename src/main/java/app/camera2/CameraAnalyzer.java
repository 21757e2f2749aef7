/*
 * Feeds camera frames to face detection and turns one-shot LiveData events into screen actions.
 * analyze checks a frame's rotation and format and builds an ML Kit InputImage: JPEG frames are
 * decoded to a bitmap, and YUV_420_888 frames are passed as media images. It hands the image to
 * the screen's FaceDetector and attaches success, failure and completion listeners that run on the
 * main thread. The frame proxy goes to the success and completion listeners rather than being
 * closed here. onChanged maps a CameraError to a toast when kind is 0, and opens the system image
 * picker for any other kind.
 */
package app.camera2;

import android.graphics.ImageFormat;
import kotlin.Unit;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.widget.Toast;

import app.camera.CallbackDispatcher;
import app.update.Event;

import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.camera.CameraTakeView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.ImageConvertUtils;
import com.google.mlkit.vision.face.FaceDetector;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.Executor;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.common.internal.Preconditions;

/**
 * kind is read only by onChanged. Frame analysis in analyze behaves the same for every kind.
 */
public final class CameraAnalyzer implements androidx.lifecycle.Observer, ImageAnalysis.Analyzer {

    /**
     * Screen that supplies the face detector, the picker launcher and the context for toasts.
     */
    public final CameraTakeView view;

    /**
     * 0 makes onChanged handle CameraError events; any other value makes it handle Unit events
     * that open the picker.
     */
    public final int kind;

    public CameraAnalyzer(CameraTakeView cameraTakeView, int kind) {
        this.kind = kind;
        this.view = cameraTakeView;
    }

    /**
     * Runs once per frame. A frame without an Image is closed at once; otherwise the proxy is
     * handed to the task listeners and is not closed in this method.
     */
    @Override
    public final void analyze(ImageProxy imageProxy) {
        int bufferSize;
        InputImage inputImage;
        CameraTakeView cameraTakeView = this.view;
        Intrinsics.checkNotNullParameter(cameraTakeView, "this$0");
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        Image image = imageProxy.getImage();
        if (image != null) {
            int rotation = imageProxy.getImageInfo().getRotationDegrees();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            boolean validRotation = true;
            // Only 0, 90, 180 and 270 pass. For example, 45 clears validRotation, and the check
            // below then throws IllegalArgumentException.
            if (rotation != 0 && rotation != 90 && rotation != 180) {
                if (rotation == 270) {
                    rotation = 270;
                } else {
                    validRotation = false;
                }
            }
            Preconditions.checkArgument(validRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
            // Any other format fails
            // here, before any buffer is read.
            Preconditions.checkArgument(image.getFormat() == ImageFormat.JPEG || image.getFormat() == ImageFormat.YUV_420_888, "Only JPEG and YUV_420_888 are supported now");
            Image.Plane[] planes = image.getPlanes();
            if (image.getFormat() == ImageFormat.JPEG) {
                bufferSize = image.getPlanes()[0].getBuffer().limit();
                Preconditions.checkArgument(image.getFormat() == ImageFormat.JPEG, "Only JPEG and YUV_420_888 are supported now");
                Image.Plane[] planes2 = image.getPlanes();
                // A JPEG frame must carry its whole compressed image in one plane; zero planes or
                // several planes throw.
                if (planes2 == null || planes2.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
                ByteBuffer buffer = planes2[0].getBuffer();
                ((Buffer) buffer).rewind();
                // The buffer was just rewound to position 0, so remaining() equals its limit and
                // the whole JPEG is copied; a limit of 250,000 gives a 250,000-byte array.
                byte[] jpegBytes = new byte[buffer.remaining()];
                buffer.get(jpegBytes);
                // The rotation and the frame size go to ImageConvertUtils.zza together with the
                // decoded bitmap, while the InputImage itself is built with rotation 0.
                inputImage = InputImage.fromBitmap(ImageConvertUtils.zza(BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length), rotation, image.getWidth(), image.getHeight()), 0);
            } else {
                // Each YUV plane's buffer position is set back to 0 before ML Kit wraps the image
                // with its rotation; planes with a null buffer are skipped.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
                }
                inputImage = InputImage.fromMediaImage(image, rotation);
                bufferSize = (image.getPlanes()[0].getBuffer().limit() * 3) / 2;
            }

            // One detector serves every frame; the screen closes it when it is destroyed.
            FaceDetector faceDetector = cameraTakeView.getFaceDetector();
            Task task = faceDetector.process(inputImage);
            FacesFoundListener successListener = new FacesFoundListener(cameraTakeView, imageProxy, 2);
            // Throws NullPointerException if process returned no task, before any listener is
            // attached.
            Objects.requireNonNull(task);
            // All three listeners run on the main thread, so they may touch views directly.
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, successListener);
            task.addOnFailureListener(executor, CameraCallbacks.mediaCallback);
            // Completion fires after either success or failure, and this listener gets the same
            // imageProxy.
            CallbackDispatcher closeListener = new CallbackDispatcher(imageProxy, 7);
            task.addOnCompleteListener(executor, closeListener);
        } else {
            // With no Image there is nothing to analyze, and closing the proxy lets CameraX
            // deliver the next frame.
            imageProxy.close();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                final CameraTakeView cameraTakeView = this.view;
                final Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(cameraTakeView, "this$0");
                CameraError cameraError = (CameraError) event.getContentIfNotHandled();
                if (cameraError != null) {
                    // The switch goes by CameraError ordinal. CaptureFailed (0) and BindingFailed
                    // (1) both show the short capture_image toast, Permission (2) shows the long
                    // permission toast, and any other ordinal shows nothing. Reordering the enum
                    // changes which message appears.
                    int ordinal = cameraError.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                return;
                            }
                            Toast.makeText(cameraTakeView, R.string.camera_error_permission, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Toast.makeText(cameraTakeView, R.string.camera_error_capture_image, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(cameraTakeView, R.string.camera_error_capture_image, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            default:
                final CameraTakeView cameraTakeView2 = this.view;
                final Event event2 = (Event) obj;
                Intrinsics.checkNotNullParameter(cameraTakeView2, "this$0");
                // A non-null Unit is a pick request; the intent asks for an image from the
                // external media store.
                if (((Unit) event2.getContentIfNotHandled()) != null) {
                    final Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    androidx.activity.result.ActivityResultLauncher<Intent> importPhotoLauncher = cameraTakeView2.permissionLauncher;
                    // A missing launcher raises UninitializedPropertyAccessException naming
                    // importPhotoLauncher. The throw null after it is never reached and only ends
                    // the branch for the compiler.
                    if (importPhotoLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("importPhotoLauncher");
                        throw null;
                    }
                    importPhotoLauncher.launch(intent, null);
                }
                return;
        }
    }
}
