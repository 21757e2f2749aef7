/*
 * One observer class serves two LiveData streams, chosen by the type passed in. Type 0 copies a
 * description string into the text field. Every other type ignores the value and opens the camera
 * screen.
 */
package app.rating.ui;

import android.content.Intent;

import androidx.lifecycle.Observer;

import helpers.PermissionChecks;

import co.gallara.smileplus.ui.camera.CameraTakeView;
import co.gallara.smileplus.ui.rating.RatingView;

import com.google.android.material.textfield.TextInputEditText;

public final class RatingObserver implements Observer {
    public final RatingView view;
    public final int type;

    public RatingObserver(RatingView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // The cast assumes a type-0 observer is attached only to a String stream; a null
                // value passes straight through.
                String text = (String) obj;
                TextInputEditText description = this.view.getBinding().ratingDescription;
                PermissionChecks.setTextIfChanged(description, text);
                return;
            default:
                // NEW_TASK together with CLEAR_TASK clears the existing task before the camera
                // screen starts, so Back cannot return to the rating screen.
                this.view.startActivity(new Intent(this.view, CameraTakeView.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                return;
        }
    }
}
