/*
 * Reports the camera's digital zoom range to the zoom control from the camera characteristics; the
 * request, result and reset hooks do nothing.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import app.options.RequestOptions;

public final class Camera2ZoomCallback implements ZoomControl.ZoomCallback
{
	public final CameraCharacteristicsCompat characteristics;

	public Camera2ZoomCallback(CameraCharacteristicsCompat characteristics)
	{
		this.characteristics = characteristics;
	}

	@Override
	public float getMaxZoom()
	{
		// A missing or below-1 maximum becomes 1.0, so the range never drops under the fixed
		// minimum; 0.8 gives 1.0, while 4.0 stays 4.0.
		Float max = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
		if (max == null)
			max = 1.0f;
		if (max < 1.0f)
			max = 1.0f;
		return max;
	}

	@Override
	public float getMinZoom()
	{
		return 1.0f;
	}

	@Override
	public void applyRequestOptions(RequestOptions.RequestOptionsBuilder builder)
	{

	}

	@Override
	public void onCaptureResult(TotalCaptureResult result)
	{

	}

	@Override
	public void reset()
	{

	}
}
