// Stands in for CameraX's ZoomControl.ZoomImpl (package-private in the served camera-camera2) as
// the lib copy app.camera.Camera2ZoomCallback implements it.
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import app.options.RequestOptions;

public final class ZoomControl {
    private ZoomControl() {
    }

    public interface ZoomCallback {
        float getMaxZoom();

        float getMinZoom();

        void applyRequestOptions(RequestOptions.RequestOptionsBuilder builder);

        void onCaptureResult(TotalCaptureResult result);

        void reset();
    }
}
