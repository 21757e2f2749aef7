/*
 * On each focus change, passes the search name text and the new focus state to filterCases; the
 * text is read from searchNameField whichever view reported the change.
 */
package app.cases.ui;

import android.view.View;

import co.gallara.smileplus.ui.cases.SaveCaseView;

public final class SaveCaseFocusListener implements View.OnFocusChangeListener {
    public final SaveCaseView view;

    public SaveCaseFocusListener(SaveCaseView view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View focused, boolean hasFocus) {
        SaveCaseView view = this.view;
        view.getViewModel().filterCases(String.valueOf(view.getBinding().searchNameField.getText()), hasFocus);
    }
}
