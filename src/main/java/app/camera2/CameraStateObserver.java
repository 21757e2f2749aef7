/*
 * Observes LiveData for the camera screen, and kind selects the reaction. Kind 0 ignores the value
 * and either starts the camera or asks for the missing permissions. Kind 1 replaces the screen
 * with the auth-expired screen when an unhandled Event arrives. Any other kind sets the flash
 * button icon from an Integer flash mode.
 */
package app.camera2;

import android.content.Intent;
import android.widget.ImageView;

import app.update.Event;

import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.auth.AuthExpiredView;
import co.gallara.smileplus.ui.camera.CameraTakeView;
import androidx.core.content.ContextCompat;

public final class CameraStateObserver implements androidx.lifecycle.Observer {

    public final int kind;
    public final CameraTakeView cameraView;

    public CameraStateObserver(CameraTakeView cameraView, int kind) {
        this.kind = kind;
        this.cameraView = cameraView;
    }

    @Override
    public final void onChanged(Object value) {
        switch(this.kind) {
            case 0: {
                CameraTakeView view = this.cameraView;
                if (view.hasPermissions()) {
                    view.startCamera();
                } else {
                    // Requests REQUIRED_PERMISSIONS with request code 11. Android delivers the
                    // answer to the activity's permission-result callback, not to this observer.
                    androidx.core.app.ActivityCompat.requestPermissions(view, CameraTakeView.REQUIRED_PERMISSIONS, 11);
                }
                return;
            }
            case 1: {
                CameraTakeView view = this.cameraView;
                Event event = (Event)value;
                // Only the first delivery navigates; an already handled event returns null and is
                // ignored.
                if (event.getContentIfNotHandled() != null) {
                    view.startActivity(new Intent(view, AuthExpiredView.class));
                    view.finish();
                }
                return;
            }
            default: {
                CameraTakeView view = this.cameraView;
                Integer flashMode = (Integer)value;
                ImageView flashButton = view.binding.flashButton;
                int icon;
                // Only mode 1 shows the on icon; null or any other value shows the off icon.
                if (flashMode != null && flashMode == 1) {
                    icon = R.drawable.ic_flash_on;
                } else {
                    icon = R.drawable.ic_flash_off;
                }

                flashButton.setImageDrawable(ContextCompat.getDrawable(view, icon));
                return;
            }
        }

    }
}
