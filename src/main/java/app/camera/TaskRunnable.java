/*
 * A Runnable whose taskId picks one action on target: reopening a camera device, releasing a media
 * resource, cancelling a future, completing a completer with null, starting an exclusive database
 * transaction or, for any other id, starting a MediaCodec. Each branch casts target to its own
 * type, so the id and the target must match.
 */
package app.camera;

import android.media.MediaCodec;

import java.util.Collections;
import java.util.concurrent.Future;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.db.TransactionDatabase;
import com.google.common.util.concurrent.ListenableFuture;
import app.transport.util.RuntimeUtils;

/**
 * Runs one of several tasks on {@code target}, chosen by {@code taskId}.
 */
public final class TaskRunnable implements Runnable
{
	public final int taskId;
	public final Object target;

	public TaskRunnable(
			final Object target,
			final int taskId)
	{
		this.taskId = taskId;
		this.target = target;
	}

	@Override
	public final void run()
	{
		switch (taskId)
		{
			case 0:
			{
				final CameraDeviceController.DeviceCallback.ScheduledOpen storage =
						(CameraDeviceController.DeviceCallback.ScheduledOpen) target;

				// A cancelled scheduled open does nothing; otherwise the controller's state must
				// equal 6, or checkState fails before the device is opened.
				if (!storage.cancelled)
				{
					RuntimeUtils.checkState(storage.outer.outer.state == 6, null);

					storage.outer.outer.openDevice(true);
				}
			}
			break;

			case 1:
			{
				final MediaResource mediaResource = (MediaResource) target;

				MediaResource.release(mediaResource);
				break;
			}

			case 2:
			{
				final Future<?> future = (ListenableFuture) target;

				// Passing true lets an already running computation be interrupted.
				future.cancel(true);
				break;
			}

			case 3:
			{
				final CallbackToFutureAdapter.Completer callback = (CallbackToFutureAdapter.Completer) target;

				callback.set(null);
				break;
			}

			case 4:
			{
				final TransactionDatabase database = (TransactionDatabase) target;

				database.connection.execute("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
				break;
			}

			default:
			{
				final MediaCodec codec = (MediaCodec) target;

				codec.start();
				break;
			}
		}
	}
}
