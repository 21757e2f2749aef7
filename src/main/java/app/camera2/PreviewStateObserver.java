/*
 * Reacts to LiveData changes for a PreviewTakeView, and the int kind set at construction decides
 * what each emitted value means. Kind 0 treats the value as an image path and loads it into the
 * smile image. Every other kind treats it as a Boolean processing flag. That flag swaps the normal
 * controls and title for the progress group and animation, or swaps them back.
 */
package app.camera2;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import co.gallara.smileplus.ui.camera.PreviewTakeView;

public final class PreviewStateObserver implements Observer {
    public final int kind;
    public final PreviewTakeView view;

    public PreviewStateObserver(PreviewTakeView previewTakeView, int i) {
        this.kind = i;
        this.view = previewTakeView;
    }

    /** Kind 0 loads the preview image, any other kind toggles the processing state. */
    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0:
                {
                    PreviewTakeView view = this.view;
                    // Kind 0 expects a String path. The signature is the current time in
                    // milliseconds, so each load gets a new Glide cache key. The same path is then
                    // loaded again rather than served from the cache, which picks up a file
                    // rewritten under an unchanged path.
                    String imagePath = (String) o;
                    ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(view).load(imagePath)
                            .signature(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis()))).into(view.getBinding().smileImage);
                    return;
                }
            default:
                {
                    PreviewTakeView view = this.view;
                    // The Boolean is unboxed by the if below, so the emitted value must not be
                    // null.
                    Boolean isProcessing = (Boolean) o;
                    if (isProcessing) {
                        // The delayed transition must begin before the visibility changes so that
                        // AutoTransition animates them on the next layout pass.
                        androidx.transition.TransitionManager.beginDelayedTransition(view.getBinding().root, new androidx.transition.AutoTransition());
                        Group normalGroup = view.getBinding().normalGroup;
                        // INVISIBLE: the normal controls and title keep their layout space
                        // while the progress group is shown.
                        normalGroup.setVisibility(View.INVISIBLE);
                        View toolbarTitle = view.getBinding().toolbarTitle;
                        toolbarTitle.setVisibility(View.INVISIBLE);
                        Group progressGroup = view.getBinding().progressGroup;
                        progressGroup.setVisibility(View.VISIBLE);
                        // The animation plays only while the progress group is shown and is
                        // cancelled in the branch that hides it.
                        view.getBinding().progressAnimation.playAnimation();
                    } else {
                        androidx.transition.TransitionManager.beginDelayedTransition(view.getBinding().root, new androidx.transition.AutoTransition());
                        Group progressGroup = view.getBinding().progressGroup;
                        // GONE: the progress group gives up its space once processing ends.
                        progressGroup.setVisibility(View.GONE);
                        Group normalGroup = view.getBinding().normalGroup;
                        normalGroup.setVisibility(View.VISIBLE);
                        View toolbarTitle = view.getBinding().toolbarTitle;
                        toolbarTitle.setVisibility(View.VISIBLE);
                        view.getBinding().progressAnimation.cancelAnimation();
                    }
                    return;
                }
        }
    }
}
