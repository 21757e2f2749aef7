/*
 * Pairs a capture configuration with a fresh CaptureState whose ready value starts at 0, plus a
 * mutable cancel flag.
 */
package app.camera;

import java.util.concurrent.Executor;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import camera.core.CaptureConfig;

public class CaptureSessionConfig
{
	public final CaptureConfig config;

	public final CaptureState state;

	public boolean isCancelled = false;

	public CaptureSessionConfig(
			CaptureConfig config,
			CameraCharacteristicsCompat characteristics,
			Executor executor)
	{
		this.config = config;
		this.state = new CaptureState(characteristics, 0);
	}
}
