package app.camera2;

import android.view.Gravity;
import android.view.View;

import databinding.CameraBinding;
import co.gallara.smileplus.ui.camera.CameraTakeView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler shared by two buttons of the camera screen, chosen by the action code. Code 0
 * opens the side drawer from the end edge, and any other value flips the view model's lens between
 * back and front.
 */
public final class CameraSwitchClickListener implements View.OnClickListener {
    public final int action;
    public final CameraTakeView view;

    public CameraSwitchClickListener(CameraTakeView view, int action) {
        this.action = action;
        this.view = view;
    }

    public final void onClick(View view) {

        switch (action){
            case 0 :
                CameraTakeView cameraView = this.view;
                Intrinsics.checkNotNullParameter(cameraView, "this$0");
                CameraBinding localCameraBinding = cameraView.binding;
                if (localCameraBinding != null) {
                    localCameraBinding.drawerLayout.openDrawer(Gravity.END);
                } else {
                    // A binding that was never set raises an uninitialized-property error naming
                    // binding instead of opening the drawer.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default :

                CameraTakeView cameraTakeView = this.view;
                Intrinsics.checkNotNullParameter(cameraTakeView, "this$0");

                CameraViewModel viewModel = cameraTakeView.getViewModel();

                androidx.lifecycle.MutableLiveData<CameraLens> source = viewModel.lensFacing;

                // Back becomes Front, and any other value, including null before the first set,
                // becomes Back.
                source.setValue(source.getValue() == CameraLens.Back ? CameraLens.Front : CameraLens.Back);

            break;
        }
        return;


    }
}
