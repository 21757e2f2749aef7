package app.camera2;

import android.view.View;

import co.gallara.smileplus.ui.camera.CameraTakeView;
import app.update.Event;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for two camera-screen buttons, chosen by the action code. Code 0 publishes the
 * current image type again as a one-shot event, and any other value marks camera onboarding as
 * seen, both in stored preferences and in the live value.
 */
public final class CameraTipClickListener implements View.OnClickListener {
    public final int action;
    public final CameraTakeView view;

    public CameraTipClickListener(CameraTakeView view, int action) {
        this.action = action;
        this.view = view;
    }

    public final void onClick(View clicked) {
        CameraTakeView cameraView;
        switch (this.action) {

            case 0:
                cameraView = this.view;
                Intrinsics.checkNotNullParameter(cameraView, "this$0");
                CameraViewModel viewModel = cameraView.getViewModel();
                androidx.lifecycle.MutableLiveData eventTarget = viewModel.imageTypeEvent;
                Object current = viewModel.imageType.getValue();
                // The image type must already be set; a null value throws here rather than posting
                // an event that carries null.
                Intrinsics.checkNotNull(current);
                eventTarget.setValue(new Event<>(current));
                break;
            default:
                cameraView = this.view;
                Intrinsics.checkNotNullParameter(cameraView, "this$0");

                CameraViewModel onboardingViewModel = cameraView.getViewModel();
                // apply() writes the preference in the background; the live value is set right
                // after, so observers react without waiting for the write.
                onboardingViewModel.onboardingPreferences.preferences.edit().putBoolean("seen_camera_view", true).apply();
                onboardingViewModel.seenCameraView.setValue(true);
                break;
        }
    }
}
