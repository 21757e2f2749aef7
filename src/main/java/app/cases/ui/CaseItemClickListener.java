package app.cases.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Passes the item's draft to action on click. A null action makes the click do nothing. item must
 * be non-null.
 */
public final class CaseItemClickListener implements View.OnClickListener {
    public final Function1 action;
    public final ListItem.DraftItem item;

    @Override
    public final void onClick(View clicked) {
        Function1 action = this.action;
        ListItem.DraftItem item = this.item;
        if (action != null) {
            action.invoke(item.draft);
        }

    }

    public CaseItemClickListener(Function1 action, ListItem.DraftItem item) {
        this.action = action;
        this.item = item;
    }
}
