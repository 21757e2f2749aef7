package app.cases.ui;

import androidx.lifecycle.Observer;

import app.update.Event;
import co.gallara.smileplus.ui.cases.SaveCaseView;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * kind 0 expects a List and hands it to the adapter, with an empty list as the second list.
 * Any other kind expects an Event and finishes the view when its value is non-null.
 */
public final class SaveCaseListObserver implements Observer {
    public final int kind;
    public final SaveCaseView view;

    public SaveCaseListObserver(SaveCaseView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                SaveCaseView view = this.view;
                List list = (List) value;
                PatientListAdapter adapter = view.getAdapter();
                adapter.updateItems(list, CollectionsKt.emptyList());
                break;
            }
            default: {
                SaveCaseView view = this.view;
                Event event = (Event) value;
                if (event.getContentIfNotHandled() != null) {
                    view.finish();
                }
                break;
            }
        }

    }
}
