/*
 * Observer for a SaveCaseView with three kinds. Kind 0 takes a Boolean and animates the screen
 * between search mode, with the search field pinned under the toolbar and the results list shown,
 * and normal mode, with the field back below skipStepDescription and the normal group shown. Kind
 * 1 takes an Event carrying a case id and opens SendCaseView with only extra_case; any other kind
 * copies a String into the last name field.
 */
package app.cases.ui;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.update.Event;
import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.cases.SaveCaseView;
import co.gallara.smileplus.ui.cases.SendCaseView;
import helpers.PermissionChecks;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.textfield.TextInputEditText;

public final class SaveCaseSearchObserver implements Observer {
    public final int kind;
    public final SaveCaseView view;

    public SaveCaseSearchObserver(SaveCaseView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                SaveCaseView view = this.view;
                Boolean searching = (Boolean) value;
                // The value must be non-null, since unboxing a null Boolean throws
                // NullPointerException.
                if (searching) {
                    // Move the search field under the toolbar and show the results
                    TransitionManager.beginDelayedTransition(view.getBinding().root, new AutoTransition());
                    // beginDelayedTransition above must run before applyTo and the visibility
                    // changes so AutoTransition animates them; clone copies contentLayout's
                    // current constraints, so only the search container's top anchor changes.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(view.getBinding().contentLayout);
                    constraintSet.connect(R.id.searchNameContainer, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.BOTTOM);
                    constraintSet.applyTo(view.getBinding().contentLayout);
                    Group normalGroup = view.getBinding().normalGroup;
                    // INVISIBLE hides the group but keeps its layout space.
                    normalGroup.setVisibility(View.INVISIBLE);
                    View searchList = view.getBinding().searchList;
                    searchList.setVisibility(View.VISIBLE);
                } else {
                    // Move the search field back and show the normal content
                    TransitionManager.beginDelayedTransition(view.getBinding().root, new AutoTransition());
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(view.getBinding().contentLayout);
                    // Re-anchoring to skipStepDescription's bottom undoes the toolbar anchor set
                    // in search mode.
                    constraintSet.connect(R.id.searchNameContainer, ConstraintSet.TOP, R.id.skipStepDescription, ConstraintSet.BOTTOM);
                    constraintSet.applyTo(view.getBinding().contentLayout);
                    Group normalGroup = view.getBinding().normalGroup;
                    normalGroup.setVisibility(View.VISIBLE);
                    View searchList = view.getBinding().searchList;
                    // The list is hidden with INVISIBLE too, so in either mode the hidden part
                    // keeps its layout space.
                    searchList.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 1: {
                SaveCaseView view = this.view;
                Event event = (Event) value;
                String caseId = (String) event.getContentIfNotHandled();
                if (caseId != null) {
                    // Unlike the pair-based navigation in SaveCaseNavigationObserver, no
                    // extra_patient is sent here.
                    view.startActivity(new Intent(view, SendCaseView.class).putExtra("extra_case", caseId));
                }
                break;
            }
            default: {
                SaveCaseView view = this.view;
                String text = (String) value;
                TextInputEditText lastNameField = view.getBinding().lastNameField;
                PermissionChecks.setTextIfChanged(lastNameField, text);
                break;
            }
        }

    }
}
