/*
 * Reacts to LiveData changes on the send-case screen, with the behavior picked by the mode given
 * at construction. Mode 0 treats each value as an Event and shows a long toast about storage
 * permission when it yields content. Every other mode treats the value as a Case and loads it into
 * the screen's image transform view.
 */
package app.cases.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.casedata.Case;
import app.update.Event;
import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.cases.SendCaseView;
import co.gallara.smileplus.ui.transform.ImageTransformView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CaseImageObserver implements Observer {
    public final int mode;
    public final SendCaseView view;

    public CaseImageObserver(SendCaseView sendCaseView, int mode) {
        this.mode = mode;
        this.view = sendCaseView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object object) {
        int mode = this.mode;
        SendCaseView sendCaseView = this.view;
        switch (mode) {
            case 0:
                Event event = (Event)object;
                Intrinsics.checkNotNullParameter(sendCaseView, "this$0");
                // The Unit content is only a signal; a null result means there is nothing to
                // report, so no toast is shown.
                if (((Unit)event.getContentIfNotHandled()) != null) {
                    Toast.makeText(sendCaseView, R.string.send_case_error_storage_permission, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                Case aCase = (Case)object;
                Intrinsics.checkNotNullParameter(sendCaseView, "this$0");
                ImageTransformView imageTransformView = sendCaseView.getBinding().imageTransformView;
                Intrinsics.checkNotNullExpressionValue(imageTransformView, "binding.imageTransformView");
                // This check throws if the observed Case is null, so initialize only ever receives
                // a real case.
                Intrinsics.checkNotNullExpressionValue(aCase, "it");
                imageTransformView.initialize(aCase, true, true, null);
                break;
        }
    }
}
