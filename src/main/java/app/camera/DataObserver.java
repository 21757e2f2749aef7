/*
 * Lets one Observer class serve two screens: the object stores the screen and a kind, and
 * onChanged switches on kind to pick the cast and the action for each value.
 */
package app.camera;

import androidx.lifecycle.Observer;

import app.update.Event;

import co.gallara.smileplus.ui.camera.PreviewTakeView;
import co.gallara.smileplus.ui.cases.PatientListView;

import helpers.PermissionChecks;

/**
 * kind 5 closes the preview screen when its view model reports it finished; kind 6 shows the patient
 * list's search query in its name field.
 */
public final class DataObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public DataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 6:
                // Only a differing text is set, so the field's own watcher does not loop.
                PermissionChecks.setTextIfChanged(((PatientListView) target).binding.searchNameField, (String) value);
                break;
            // Every kind other than 6 lands here, not only 5, so target must be a PreviewTakeView
            // and value an Event or the casts throw.
            default:
                if (((Event<?>) value).getContentIfNotHandled() != null) {
                    ((PreviewTakeView) target).finish();
                }
                break;
        }
    }
}
