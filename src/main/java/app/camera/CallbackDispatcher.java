/*
 * Routes callbacks from several unrelated interfaces to work on one target object. The int kind
 * picks the branch inside attachCompleter and onChanged, while onComplete and onException ignore
 * kind. Both fields are set once in the constructor, and each branch casts target, and the
 * incoming value, to the type it expects, so pairing a kind with the wrong target type fails with
 * a ClassCastException when the callback arrives. Depending on kind, onChanged updates views,
 * starts an activity, opens a date range picker or rewrites LiveData.
 */
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;

import androidx.viewpager2.widget.ViewPager2;

import app.auth.AuthExpiredViewModel;
import app.capture.CaptureUseCase;
import app.casedata.Case;
import app.cases.ui.DateFilter;
import app.cases.ui.DateFilterObserver;
import kotlin.Triple;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.control.RequestOptionsControl;
import databinding.ViewAuthExpiredBinding;
import app.datepicker.DayPickerView;
import app.datepicker.RangePickerDialog;
import app.editor.support.PreviewState;
import app.events.ListenerAction;
import app.player.PlayerSession;
import app.surface.ManagedSurface;
import androidx.camera.core.ImageProxy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;
import app.update.Event;

import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.auth.AuthExpiredView;
import co.gallara.smileplus.ui.auth.LoginView;
import co.gallara.smileplus.ui.camera.CameraTakeView;
import co.gallara.smileplus.ui.cases.PatientListView;
import co.gallara.smileplus.ui.rating.RatingView;
import co.gallara.smileplus.ui.transform.ImageTransformView;
import co.gallara.smileplus.ui.transform.SmileEditorView;

import com.google.android.material.textview.MaterialTextView;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches callbacks to one of several handlers on {@code target}, chosen by {@code kind}.
 */
public final class CallbackDispatcher implements androidx.lifecycle.Observer, CallbackToFutureAdapter.Resolver,
		CaptureUseCase.Pipeline.Listener, OnCompleteListener, ListenerAction,
		com.google.android.exoplayer2.source.rtsp.f_2.c_2
{
	/**
	 * Selects the branch: onChanged handles 0, 5, 6, 8, 10 and 11 and sends anything else to its
	 * default, while attachCompleter handles 1 and 3 and sends anything else to its default.
	 */
	public final int kind;
	/**
	 * Object the chosen branch acts on; its runtime type must match what that branch casts it to.
	 */
	public final Object target;


	public CallbackDispatcher(final Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onComplete(Task it)
	{
		// The task's result is never examined, so the image is closed whether the task succeeded
		// or failed.
		final ImageProxy imageProxy = (ImageProxy)this.target;
		Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
		imageProxy.close();
	}

	@Override
	public void onException(final Object listener)
	{
		// Here target is the exception and listener is the one that receives it.
		final Exception exc = (Exception)target;

		((PlayerSession.Listener) listener).onError(exc);
	}

	/**
	 * The returned string is the future's debug tag; the completer itself is handed to the target,
	 * which resolves the future later.
	 */
	@Override
	public Object attachCompleter(final CallbackToFutureAdapter.Completer completer)
	{
		switch (kind)
		{
			case 1:
			{
				final RequestOptionsControl control = (RequestOptionsControl)target;
				// Completion is left to a RequestOptionsTask of kind 2 running on the control's
				// executor, so this method returns before the options are applied.
				control.executor.execute(new RequestOptionsTask(control, completer, 2));
				return "addCaptureRequestOptions";
			}

			case 3:
			{
				final ManagedSurface surface = (ManagedSurface)target;
				// The completer is stored under the surface's lock so a thread that reads
				// terminationCallback under the same lock sees it.
				synchronized (surface.lock)
				{
					surface.terminationCallback = completer;
				}
				return "DeferrableSurface-termination(" + surface + ")";
			}

			default:
			{
				final androidx.camera.view.e_2 textureView = (androidx.camera.view.e_2)target;
				textureView.nextFrameCompleter.set(completer);
				return "textureViewImpl_waitForNextFrame";
			}
		}
	}

	@Override
	public void onChanged(final Object obj)
	{
		switch (kind)
		{
			case 0:
			{
				final StateSource.Emitter accessKey = (StateSource.Emitter)target;

				accessKey.emit(obj);
				break;
			}

			case 5:
			{
				final AuthExpiredView authExpiredView = (AuthExpiredView)target;
				final AuthExpiredViewModel.ExpiredState expiredState = (AuthExpiredViewModel.ExpiredState)obj;
				final int n = AuthExpiredView.DEFAULT_ID;

				Intrinsics.checkNotNullParameter(authExpiredView, "this$0");
				// A null state leaves the instructions text unchanged.
				if (expiredState == null)
				{
					return;
				}

				// Maps the three states to 1, 2 and 3 for the nested checks below; for example
				// PaymentPending gives 3 and shows the payment-pending instructions.
				final int n2 = switch (expiredState) { case TrialExpired -> 1; case CompleteRegistration -> 2; case PaymentPending -> 3; };

				ViewAuthExpiredBinding binding_;

				if (n2 != 1)
				{
					if (n2 != 2)
					{
						if (n2 != 3)
						{
							return;
						}

						binding_ = authExpiredView.binding;

						// An unset binding raises the uninitialized-property exception instead of
						// a NullPointerException on the text view.
						if (binding_ == null)
						{
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}

						((MaterialTextView)binding_.instructionsText).setText(R.string.auth_expired_instructions_payment_pending);
						return;
					}

					binding_ = authExpiredView.binding;

					if (binding_ == null)
					{
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}

					((MaterialTextView)binding_.instructionsText).setText(R.string.auth_expired_instructions_complete_registration);
					return;
				}

				binding_ = authExpiredView.binding;

				if (binding_ == null)
				{
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}

				((MaterialTextView)binding_.instructionsText).setText(R.string.auth_expired_instructions_trial_expired);
				break;
			}

			case 6:
			{
				final Activity loginView = (LoginView)target;
				final Event event = (Event)obj;

				Intrinsics.checkNotNullParameter(loginView, "this$0");
				// Navigation happens only when the event yields non-null content, and the login
				// screen is then finished so it is removed from the back stack.
				if ((Unit)event.getContentIfNotHandled() != null)
				{
					loginView.startActivity(new Intent(loginView, CameraTakeView.class));
					loginView.finish();
				}
				break;
			}

			case 8:
			{
				final PatientListView patientListView = (PatientListView)target;
				final Event event2 = (Event)obj;

				Intrinsics.checkNotNullParameter(patientListView, "this$0");
				if ((Unit)event2.getContentIfNotHandled() != null)
				{
					// The default range runs from two days before now to now, so if today is the
					// 10th the picker opens on the 8th to the 10th; a stored filter replaces both
					// ends.
					DateFilter date_FILTER = patientListView.getViewModel().dateRange.getValue();

					Calendar calendar = Calendar.getInstance();
					calendar.add(Calendar.DAY_OF_MONTH, -2);

					Calendar calendar2 = Calendar.getInstance();
					if (date_FILTER != null)
					{
						calendar.setTime(date_FILTER.startDate);
						calendar2.setTime(date_FILTER.endDate);
					}

					DateFilterObserver dateFilterObserver = new DateFilterObserver(patientListView);
					int year = calendar.get(Calendar.YEAR);
					int month = calendar.get(Calendar.MONTH);
					int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
					int year2 = calendar2.get(Calendar.YEAR);
					int month2 = calendar2.get(Calendar.MONTH);
					int dayOfMonth2 = calendar2.get(Calendar.DAY_OF_MONTH);
					RangePickerDialog picker = new RangePickerDialog();
					picker.callback = dateFilterObserver;
					picker.startCalendar.set(Calendar.YEAR, year);
					picker.startCalendar.set(Calendar.MONTH, month);
					picker.startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					picker.endCalendar.set(Calendar.YEAR, year2);
					picker.endCalendar.set(Calendar.MONTH, month2);
					picker.endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth2);
					picker.alternateStyle = false;
					picker.highlightColor = -1;
					picker.hapticFeedback = true;
					picker.dismissOnPause = false;
					picker.today = Calendar.getInstance();

					DayPickerView c = picker.startDayView;
					// The day views are refreshed only when both are non-null, so the start and
					// end dates set above are shown.
					if (c != null && picker.endDayView != null)
					{
						c.refresh();
						picker.endDayView.refresh();
					}

					picker.show(patientListView.getFragmentManager(), null);
				}
				break;
			}

			case 10:
			{
				final RatingView ratingView = (RatingView)target;
				final Case case1 = (Case)obj;

				Intrinsics.checkNotNullParameter(ratingView, "this$0");
				final ImageTransformView imageTransformView = ratingView.getBinding().imageTransformView;

				Intrinsics.checkNotNullExpressionValue(imageTransformView, "binding.imageTransformView");
				Intrinsics.checkNotNullExpressionValue(case1, "it");

				// Loads the emitted case into the transform view, then switches that view to
				// preview mode with an empty state.
				imageTransformView.initialize(case1, true, false, null);
				ratingView.getBinding().imageTransformView.setViewMode(new PreviewState.Preview(PreviewState.EmptyState.INSTANCE));
				break;

			}

			case 11:
			{
				final SmileEditorView smileEditorView = (SmileEditorView)target;
				final Float simulation = (Float)obj;

				Intrinsics.checkNotNullParameter(smileEditorView, "this$0");
				((SeekBar)smileEditorView.getSimulationControls().seekBar).setProgress((int)(simulation.floatValue() * 100));
				break;
			}

			default:
			{
				final androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData)target;

				Intrinsics.checkNotNullParameter(liveData, "$this_apply");
				final Triple bitmapMatrixPair;
				// Replaces only the middle element of the current triple and keeps the first and
				// third; with no current value it starts a new triple holding obj alone in the
				// middle.
				liveData.setValue(((bitmapMatrixPair = (Triple)liveData.getValue()) == null) ?
						new Triple<>(null, obj, null) : bitmapMatrixPair.copy(bitmapMatrixPair.getFirst(), obj, bitmapMatrixPair.getThird()));
				break;
			}
		}
	}
}
