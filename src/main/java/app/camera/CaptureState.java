/*
 * Holds a lock and a mutable ready value; the characteristics argument is not kept.
 */
package app.camera;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

public class CaptureState
{
	public final Object lock = new Object();

	public int ready;

	public CaptureState(CameraCharacteristicsCompat characteristics, int ready)
	{
		this.ready = ready;
	}
}
