package app.cases.ui;

import android.view.View;

import functions.ItemCallback;

/**
 * Passes the item's patient to action on click. A null action makes the click do nothing. $item
 * must be non-null.
 */
public final class SearchItemClickListener implements View.OnClickListener {
    public final ItemCallback action;
    public final ListItem.PatientItem $item;

    @Override
    public final void onClick(View clicked) {
        ItemCallback action = this.action;
        ListItem.PatientItem item = this.$item;
        if (action != null) {
            action.invoke(item.patient);
        }

    }

    public SearchItemClickListener(ItemCallback action, ListItem.PatientItem item) {
        this.action = action;
        this.$item = item;
    }
}
