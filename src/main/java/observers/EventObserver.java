/*
 * Observes one-shot events from the patient list and starts PatientPreviewView, with the pair's
 * first and second values as the extra_patient and extra_draft extras. A null from
 * getContentIfNotHandled starts nothing, so a repeated delivery of the same event does not
 * navigate twice.
 */
package observers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.update.Event;
import co.gallara.smileplus.ui.cases.PatientListView;
import co.gallara.smileplus.ui.cases.PatientPreviewView;
import kotlin.Pair;

/**
 * Opens the patient preview for a clicked row of the patient list (kind 3, the only one): the pair
 * holds the patient's cache id or, for a draft, the case's cache id.
 */
public final class EventObserver implements Observer {
    public final PatientListView view;
    public final int kind;

    public EventObserver(PatientListView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The casts require the content to be a Pair of Strings, either of which may be null;
        // anything else throws ClassCastException.
        Pair ids = (Pair) ((Event) value).getContentIfNotHandled();
        if (ids != null) {
            view.startActivity(new Intent(view, PatientPreviewView.class)
                    .putExtra("extra_patient", (String) ids.getFirst()).putExtra("extra_draft", (String) ids.getSecond()));
        }
    }
}
