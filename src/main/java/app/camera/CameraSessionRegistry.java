package app.camera;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;

import android.hardware.camera2.CameraDevice;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Registry of sessions that belong to a CameraDevice.
 *
 * <p>This class holds the open and capturing {@link SynchronizedCaptureSession}s associated with a
 * CameraDevice. It also watches the camera device state and closes the registered
 * {@link SynchronizedCaptureSession}s when the device is closed, disconnected or reports an error.
 */
public class CameraSessionRegistry
{
	/**
	 * Guards all three session sets; getSessions() takes it again while already holding it, which
	 * is allowed because Java monitors are reentrant.
	 */
	public final Object lock = new Object();
	public final Executor executor;

	public final Set<SynchronizedCaptureSession> openSessions = new LinkedHashSet<>();

	public final Set<SynchronizedCaptureSession> closedSessions = new LinkedHashSet<>();

	public final Set<SynchronizedCaptureSession> capturingSessions = new LinkedHashSet<>();

	public final CameraDevice.StateCallback stateCallback =
			new CameraDevice.StateCallback()
	{
		// Opening the device changes no registered session.
		@Override
		public void onOpened(CameraDevice cameraDevice)
		{
		}

		@Override
		public void onDisconnected(CameraDevice cameraDevice)
		{
			// Abort the registered sessions before closing them.
			abortAllSessions();
			closeAllSessions();
		}

		// A normal close only closes the sessions, without aborting them first as disconnect and
		// error do.
		@Override
		public void onClosed(CameraDevice cameraDevice)
		{
			closeAllSessions();
		}

		@Override
		public void onError(
				CameraDevice cameraDevice,
				int i)
		{
			// Abort the registered sessions before closing them.
			abortAllSessions();
			closeAllSessions();
		}

		// Takes a snapshot and clears every set under the lock, then calls close() outside it.
		// Sessions only in closedSessions are dropped without being closed.
		public final void closeAllSessions()
		{
			List<SynchronizedCaptureSession> sessions;
			synchronized (lock)
			{
				sessions = getSessions();
				capturingSessions.clear();
				openSessions.clear();
				closedSessions.clear();
			}

			for (SynchronizedCaptureSession captureSession : sessions)
			{
				captureSession.close();
			}
		}

		public final void abortAllSessions()
		{
			// A LinkedHashSet keeps insertion order and drops duplicates, so capturing sessions
			// come first and a session that is both capturing and open is aborted once.
			LinkedHashSet<SynchronizedCaptureSession> sessionsToAbort = new LinkedHashSet<>();
			synchronized (lock)
			{
				// Add capturing session first.
				sessionsToAbort.addAll(capturingSessions);
				sessionsToAbort.addAll(openSessions);
			}
			// The abort is only handed to executor, so it can run after this method returns.
			executor.execute(new SessionTask(sessionsToAbort, 0));
		}
	};

	public CameraSessionRegistry(Executor executor)
	{
		this.executor = executor;
	}

	/**
	 * Returns the open sessions followed by the capturing sessions.
	 */
	public List<SynchronizedCaptureSession> getSessions()
	{
		List<SynchronizedCaptureSession> sessions;
		synchronized (lock)
		{
			sessions = new ArrayList<>();
			List<SynchronizedCaptureSession> open;
			synchronized (lock)
			{
				open = new ArrayList<>(openSessions);
			}
			sessions.addAll(open);
			List<SynchronizedCaptureSession> capturing;
			synchronized (lock)
			{
				capturing = new ArrayList<>(capturingSessions);
			}
			sessions.addAll(capturing);
		}
		return sessions;
	}

	/**
	 * Close {@link SynchronizedCaptureSession}s that come before the input session in {@link #getSessions()}.
	 */
	public final void closePrecedingSessions(SynchronizedCaptureSession session)
	{
		for (SynchronizedCaptureSession captureSession : getSessions())
		{
			if (captureSession == session)
			{
				break;
			}

			captureSession.close();
		}
	}
}
