package app.cases.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Passes the item's patient to action on click. A null action makes the click do nothing. item
 * must be non-null.
 */
public final class SearchItemClickListener implements View.OnClickListener {
    public final Function1 action;
    public final ListItem.PatientItem item;

    @Override
    public final void onClick(View clicked) {
        Function1 action = this.action;
        ListItem.PatientItem item = this.item;
        if (action != null) {
            action.invoke(item.patient);
        }

    }

    public SearchItemClickListener(Function1 action, ListItem.PatientItem item) {
        this.action = action;
        this.item = item;
    }
}
