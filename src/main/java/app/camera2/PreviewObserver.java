/*
 * Updates the preview screen from two streams, chosen by kind. With 0 it takes an image path and
 * loads it into retractorImage with Glide. With any other kind it takes a network state and shows
 * or dismisses a connection snackbar. The snackbar is stored on PreviewTakeView so a later state
 * change can dismiss it.
 */
package app.camera2;

import app.update.NetworkMonitor;

import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.camera.PreviewTakeView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewObserver implements androidx.lifecycle.Observer {

    public final PreviewTakeView view;

    /**
     * 0 expects String values and anything else expects NetworkMonitor.NetworkState values; a
     * value of the wrong type fails the cast.
     */
    public final int kind;

    public PreviewObserver(PreviewTakeView previewTakeView, int kind) {
        this.kind = kind;
        this.view = previewTakeView;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        PreviewTakeView previewTakeView = this.view;
        switch (i) {
            case 0:
                String imagePath = (String) obj;
                Intrinsics.checkNotNullParameter(previewTakeView, "this$0");
                // The current time as signature keeps Glide from serving a cached image for the same path
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(previewTakeView).load(imagePath)
                        .signature(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis()))).into(previewTakeView.getBinding().retractorImage);
                return;
            default:
                NetworkMonitor.NetworkState networkState = (NetworkMonitor.NetworkState) obj;
                Intrinsics.checkNotNullParameter(previewTakeView, "this$0");
                // The indefinite duration keeps the bar until it is dismissed. It is
                // kept in the field so a later non-Down state can dismiss it.
                if (networkState == NetworkMonitor.NetworkState.Down) {
                    Snackbar snackbar = Snackbar.make(previewTakeView.getBinding().root, R.string.network_error, Snackbar.LENGTH_INDEFINITE);
                    snackbar.show();
                    previewTakeView.snackbar = snackbar;
                } else {
                    BaseTransientBottomBar shownSnackbar = previewTakeView.snackbar;
                    if (shownSnackbar != null) {
                        shownSnackbar.dismiss();
                    }
                }
                return;

        }
    }
}
