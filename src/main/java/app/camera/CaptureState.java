package app.camera;

import app.compat.CharacteristicsReader;

public class CaptureState
{
	public final Object lock = new Object();

	public int ready;

	/**
	 * ready keeps the value given; CaptureSessionConfig passes 0.
	 */
	public CaptureState(CharacteristicsReader characteristics, int ready)
	{
		this.ready = ready;
	}
}
