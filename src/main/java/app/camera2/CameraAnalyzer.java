package app.camera2;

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

import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.Executor;

import w.i0;
import w.k1_2;
import w.w0_2;

/**
 * kind is read only by f. Frame analysis in a behaves the same for every kind.
 */
public final class CameraAnalyzer implements androidx.lifecycle.r_2, i0.a_2 {

    public final CameraTakeView this$0;

    public final int kind;

    public CameraAnalyzer(CameraTakeView cameraTakeView, int i) {
        this.kind = i;
        this.this$0 = cameraTakeView;
    }

    @Override
    public final void a(k1_2 imageProxy) {
        int bufferSize;
        gc.a_2 inputImage;
        CameraTakeView cameraTakeView = this.this$0;
        String[] strArr = CameraTakeView.REQUIRED_PERMISSIONS;
        z.e_2.h(cameraTakeView, "this$0");
        z.e_2.h(imageProxy, "imageProxy");
        Image image = imageProxy.Q();
        if (image != null) {
            int rotation = imageProxy.u().d();
            // The timestamp is taken before any conversion, so it reflects when the frame arrived.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            boolean validRotation = true;
            // Only 0, 90, 180 and 270 pass. The 270 branch just keeps the value, and any other
            // rotation fails the check below.
            if (rotation != 0 && rotation != 90 && rotation != 180) {
                if (rotation == 270) {
                    rotation = 270;
                } else {
                    validRotation = false;
                }
            }
            i8.o_2.b(validRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
            // 256 is ImageFormat.JPEG and 35 is ImageFormat.YUV_420_888. Any other format fails
            // here, before any buffer is read.
            i8.o_2.b(image.getFormat() == 256 || image.getFormat() == 35, "Only JPEG and YUV_420_888 are supported now");
            Image.Plane[] planes = image.getPlanes();
            if (image.getFormat() == 256) {
                // For JPEG the size is the single plane's limit. The plane is rewound so the copy
                // starts at byte 0 even if it was read before.
                bufferSize = image.getPlanes()[0].getBuffer().limit();
                i8.o_2.b(image.getFormat() == 256, "Only JPEG and YUV_420_888 are supported now");
                Image.Plane[] planes2 = image.getPlanes();
                if (planes2 == null || planes2.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
                ByteBuffer buffer = planes2[0].getBuffer();
                ((Buffer) buffer).rewind();
                byte[] bArr = new byte[buffer.remaining()];
                buffer.get(bArr);
                inputImage = new gc.a_2(hc.c_2.f(BitmapFactory.decodeByteArray(bArr, 0, bArr.length), rotation, image.getWidth(), image.getHeight()), 0);
            } else {
                // Every YUV plane is rewound before the Image is handed on, for the same reason.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
                }
                inputImage = new gc.a_2(image, image.getWidth(), image.getHeight(), rotation);
                // For YUV 4:2:0 the chroma planes add half the luma size. For example, a 640x480
                // frame has a Y limit of 307200, giving 460800.
                bufferSize = (image.getPlanes()[0].getBuffer().limit() * 3) / 2;
            }
            gc.a_2.b(image.getFormat(), 5, elapsedRealtime, image.getHeight(), image.getWidth(), bufferSize, rotation);

            jc.c_2 detectorProvider = ec.i_2.c().a(jc.c_2.class);
            Objects.requireNonNull(detectorProvider);
            ic.d_2 options = FaceDetectorImpl.n;
            jc.f_2 detectorCore = (jc.f_2) detectorProvider.a.b(options);
            ec.d_2 executorSelector = detectorProvider.b;
            // A new detector is built for every frame.
            MobileVisionBase faceDetector = new FaceDetectorImpl(detectorCore, executorSelector, options);
            f9.i_2 task;
            synchronized (faceDetector) {
                ac.a_2 error;
                if (faceDetector.i.get()) {
                    error = new ac.a_2("This detector is already closed!", 14);
                    task = f9.l_2.d(error);
                } else if (inputImage.d >= 32 && inputImage.e >= 32) {
                    task = faceDetector.j.a(faceDetector.l, new hc.e_2(faceDetector, inputImage), (f9.p_2) faceDetector.k.i);
                } else {
                    error = new ac.a_2("InputImage width and height should be at least 32!", 3);
                    task = f9.l_2.d(error);
                }
            }
            w0_2 successListener = new w0_2(cameraTakeView, imageProxy, 2);
            f9.a0_2 result = (f9.a0_2) task;
            Objects.requireNonNull(result);
            Executor executor = f9.k_2.a;
            // The success listener, the failure listener and the proxy listener all run on the
            // same executor.
            result.c(executor, successListener);
            result.b(executor, CameraCallbacks.mediaCallback);
            CallbackDispatcher closeListener = new CallbackDispatcher(imageProxy, 7);
            result.b.b(new f9.u_2<>(executor, closeListener));
            result.r();
        }
    }

    @Override
    public final void f(Object obj) {
        switch (this.kind) {
            case 0:
                final CameraTakeView cameraTakeView = this.this$0;
                final Event event = (Event) obj;
                final String[] strArr = CameraTakeView.REQUIRED_PERMISSIONS;
                z.e_2.h(cameraTakeView, "this$0");
                CameraError cameraError = (CameraError) event.getContentIfNotHandled();
                if (cameraError != null) {
                    // The toast is picked by ordinal. Ordinals 0 and 1 show the same short capture
                    // message, and 2 shows the permission message for the long duration.
                    // Reordering CameraError changes which message appears.
                    int ordinal = cameraError.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                return;
                            }
                            Toast.makeText(cameraTakeView, (int) R.string.camera_error_permission, 1).show();
                            return;
                        }
                        Toast.makeText(cameraTakeView, (int) R.string.camera_error_capture_image, 0).show();
                        return;
                    }
                    Toast.makeText(cameraTakeView, (int) R.string.camera_error_capture_image, 0).show();
                    return;
                }
                return;
            default:
                final CameraTakeView cameraTakeView2 = this.this$0;
                final Event event2 = (Event) obj;
                final String[] strArr2 = CameraTakeView.REQUIRED_PERMISSIONS;
                z.e_2.h(cameraTakeView2, "this$0");
                if (((yc.m_2) event2.getContentIfNotHandled()) != null) {
                    // Opens the system image picker. importPhotoLauncher must be set before a pick
                    // event arrives.
                    final Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    androidx.activity.result.c_2<Intent> cVar = cameraTakeView2.importPhotoLauncher;
                    if (cVar == null) {
                        z.e_2.o("importPhotoLauncher");
                        throw null;
                    }
                    cVar.a(intent, null);
                }
                return;
        }
    }
}
