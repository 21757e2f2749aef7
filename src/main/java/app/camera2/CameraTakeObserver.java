/*
 * Renders camera-screen state onto CameraTakeView's binding. Face hints recolor the title, the
 * icon and the overlay, and show at most one arrow. Capture events play a fading flash and start
 * an ImageCapture write to a file chosen per image type. Image-type changes highlight the matching
 * step number, retarget the overlay drawable and retitle the screen. Every use of binding or
 * faceDetectionDrawable reads the field again and null-checks it, throwing
 * UninitializedPropertyAccessException when it is unset, so these branches must only fire once the
 * screen has set both. PhotoSaveCallback finishes each save and reports the result to the view
 * model.
 */
package app.camera2;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import app.camera.TaskRunner;
import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;
import app.injection.CameraHint;
import app.update.Event;

import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.camera.CameraTakeView;

import databinding.CameraBinding;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;


/**
 * Observes three different streams, selected by kind: 0 expects a CameraHint, 1 an Event holding
 * an ImageType, and any other value an ImageType. Passing the wrong value type for a kind fails on
 * the cast in onChanged.
 */
public final class CameraTakeObserver implements androidx.lifecycle.Observer {

    /**
     * Chosen at construction and fixed; it is the only thing onChanged branches on, regardless of
     * the value's runtime type.
     */
    public final int kind;

    /**
     * Screen whose binding, overlay drawable, ImageCapture and context every branch uses.
     */
    public final CameraTakeView view;

    public CameraTakeObserver(CameraTakeView cameraTakeView, int kind) {
        this.kind = kind;
        this.view = cameraTakeView;
    }

    @Override
    public final void onChanged(Object obj) {
        int color;
        int i = this.kind;
        CameraTakeView cameraTakeView = this.view;
        switch (i) {
            case 0:
                final CameraHint faceHintState = (CameraHint) obj;
                Intrinsics.checkNotNullParameter(cameraTakeView, "this$0");
                CameraBinding cameraBinding = cameraTakeView.binding;
                if (cameraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both arrows are hidden first (INVISIBLE keeps their layout space).
                // This way a hint that shows no arrow never keeps the arrow from an earlier hint.
                View rightArrow = cameraBinding.faceDetectionHintTitleRightArrow;
                Intrinsics.checkNotNullExpressionValue(rightArrow, "binding.faceDetectionHintTitleRightArrow");
                rightArrow.setVisibility(View.INVISIBLE);
                CameraBinding cameraBinding2 = cameraTakeView.binding;
                if (cameraBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View leftArrow = cameraBinding2.faceDetectionHintTitleLeftArrow;
                Intrinsics.checkNotNullExpressionValue(leftArrow, "binding.faceDetectionHintTitleLeftArrow");
                leftArrow.setVisibility(View.INVISIBLE);
                CameraBinding cameraBinding3 = cameraTakeView.binding;
                if (cameraBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Every hint sets its own title text first; the branches below only change colors,
                // icons and arrows.
                cameraBinding3.faceDetectionHintTitle.setText(faceHintState.titleRes);
                // Hints are singletons compared with areEqual. PerfectHint gets the ok color on
                // the title, a check icon, and an ok tint on both the hint image and the
                // faceDetectionOverlay view. It shows no arrow, because both arrows were hidden
                // above.
                if (Intrinsics.areEqual(faceHintState, CameraHint.PerfectHint.INSTANCE)) {
                    CameraBinding cameraBinding4 = cameraTakeView.binding;
                    if (cameraBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    color = ContextCompat.getColor(cameraTakeView, R.color.camera_hint_ok);
                    cameraBinding4.faceDetectionHintTitle.setTextColor(color);
                    CameraBinding cameraBinding5 = cameraTakeView.binding;
                    if (cameraBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cameraBinding5.faceDetectionHintImage.setImageResource(R.drawable.ic_baseline_check_24);
                    color = ContextCompat.getColor(cameraTakeView, R.color.camera_hint_ok);
                    ColorStateList okTint = ColorStateList.valueOf(color);
                    CameraBinding cameraBinding6 = cameraTakeView.binding;
                    if (cameraBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cameraBinding6.faceDetectionHintImage.setImageTintList(okTint);
                    CameraBinding cameraBinding7 = cameraTakeView.binding;
                    if (cameraBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cameraBinding7.faceDetectionOverlay.setImageTintList(okTint);
                } else {
                    // VerboseTooRightHint shows the left arrow and VerboseTooLeftHint shows the
                    // right arrow. Any other non-perfect hint shows neither arrow but still gets
                    // the error styling below.
                    if (Intrinsics.areEqual(faceHintState, CameraHint.VerboseTooRightHint.INSTANCE)) {
                        CameraBinding cameraBinding8 = cameraTakeView.binding;
                        if (cameraBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View shownArrow = cameraBinding8.faceDetectionHintTitleLeftArrow;
                        Intrinsics.checkNotNullExpressionValue(shownArrow, "binding.faceDetectionHintTitleLeftArrow");
                        shownArrow.setVisibility(View.VISIBLE);
                    } else if (Intrinsics.areEqual(faceHintState, CameraHint.VerboseTooLeftHint.INSTANCE)) {
                        CameraBinding cameraBinding9 = cameraTakeView.binding;
                        if (cameraBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View shownArrow = cameraBinding9.faceDetectionHintTitleRightArrow;
                        Intrinsics.checkNotNullExpressionValue(shownArrow, "binding.faceDetectionHintTitleRightArrow");
                        shownArrow.setVisibility(View.VISIBLE);
                    }
                    // Every non-perfect hint gets the error color on the title, a clear icon and
                    // an error tint on the hint image.
                    CameraBinding cameraBinding10 = cameraTakeView.binding;
                    if (cameraBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    color = ContextCompat.getColor(cameraTakeView, R.color.camera_hint_error);
                    cameraBinding10.faceDetectionHintTitle.setTextColor(color);
                    CameraBinding cameraBinding11 = cameraTakeView.binding;
                    if (cameraBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cameraBinding11.faceDetectionHintImage.setImageResource(R.drawable.ic_baseline_clear_24);
                    color = ContextCompat.getColor(cameraTakeView, R.color.camera_hint_error);
                    ColorStateList errorTint = ColorStateList.valueOf(color);
                    CameraBinding cameraBinding12 = cameraTakeView.binding;
                    if (cameraBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    cameraBinding12.faceDetectionHintImage.setImageTintList(errorTint);
                    // Here the tint goes to the RetractorOverlayDrawable itself, not to the
                    // faceDetectionOverlay view that the ok branch tints. A null
                    // faceDetectionDrawable is reported under the name smileOverlayDrawable.
                    RetractorOverlayDrawable retractorOverlayDrawable = cameraTakeView.faceDetectionDrawable;
                    if (retractorOverlayDrawable == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("smileOverlayDrawable");
                        throw null;
                    }
                    retractorOverlayDrawable.setTintList(errorTint);
                }
                return;
            // Capture request. When getContentIfNotHandled yields null, both the flash and the
            // capture are skipped.
            case 1:
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(cameraTakeView, "this$0");
                // The ImageType names which of the two photos is being taken, and so which file it
                // is written to.
                ImageType imageType = (ImageType) event.getContentIfNotHandled();
                if (imageType != null) {
                    CameraBinding cameraBinding13 = cameraTakeView.binding;
                    if (cameraBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The flash view is made visible and fully opaque, then faded to alpha 0 over
                    // 600 ms with an accelerate-decelerate curve; TaskRunner(flash, 3) runs when
                    // the fade ends.
                    final View flash = cameraBinding13.flashView;
                    Intrinsics.checkNotNullExpressionValue(flash, "");
                    flash.setVisibility(View.VISIBLE);
                    flash.setAlpha(1.0f);
                    ViewPropertyAnimator duration = flash.animate().alpha(0.0f).setDuration(600L);
                    duration.setInterpolator(new AccelerateDecelerateInterpolator());
                    duration.withEndAction(new TaskRunner(flash, 3));
                    // With no ImageCapture the flash still plays, but no photo is taken and no
                    // callback fires, so the view model's step does not advance.
                    ImageCapture imageCapture = cameraTakeView.getImageCapture();
                    if (imageCapture != null) {
                        // The same File goes to PhotoSaveCallback, which reports that file's path.
                        // Callbacks run on the main executor, where the view model's LiveData may
                        // be set.
                        final File createOutputFile = cameraTakeView.createOutputFile(imageType);
                        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(createOutputFile).build();
                        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(cameraTakeView), new PhotoSaveCallback(cameraTakeView, createOutputFile));
                    }
                }
                return;
            // Here obj is the ImageType itself rather than an Event, so every emitted value is
            // applied, including the initial Retractor.
            default:
                final ImageType type = (ImageType) obj;
                Intrinsics.checkNotNullParameter(cameraTakeView, "this$0");
                // The index is the ordinal plus one (Retractor 1, Smile 2). A null type maps to
                // -1, and -1 or any index other than 1 or 2 throws the AssertionError below.
                int typeIndex = type == null ? -1 : type.ordinal() + 1;
                // Starts as the retractor title; only the Smile branch replaces it.
                int titleRes = R.string.camera_face_retractor_title;
                if (typeIndex != 1) {
                    if (typeIndex != 2) {
                        throw new AssertionError("Invalid image type");
                    }
                    // Smile (index 2) makes step 2 the current step, with circle_white and black
                    // text, and dims step 1 with circle_inactive and the inactive color.
                    CameraBinding cameraBinding14 = cameraTakeView.binding;
                    if (cameraBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView currentStep = cameraBinding14.number2TextView;
                    Intrinsics.checkNotNullExpressionValue(currentStep, "binding.number2TextView");
                    currentStep.setBackgroundResource(R.drawable.circle_white);
                    color = ContextCompat.getColor(cameraTakeView, R.color.black);
                    currentStep.setTextColor(color);
                    CameraBinding cameraBinding15 = cameraTakeView.binding;
                    if (cameraBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView otherStep = cameraBinding15.number1TextView;
                    Intrinsics.checkNotNullExpressionValue(otherStep, "binding.number1TextView");
                    otherStep.setBackgroundResource(R.drawable.circle_inactive);
                    color = ContextCompat.getColor(cameraTakeView, R.color.camera_image_type_inactive);
                    otherStep.setTextColor(color);
                    titleRes = R.string.camera_face_smile_title;
                } else {
                    // Retractor (index 1) is the mirror case: step 1 is current and step 2 is
                    // dimmed. Both steps are restyled on every change, so no earlier highlight
                    // remains.
                    CameraBinding cameraBinding16 = cameraTakeView.binding;
                    if (cameraBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView currentStep = cameraBinding16.number1TextView;
                    Intrinsics.checkNotNullExpressionValue(currentStep, "binding.number1TextView");
                    currentStep.setBackgroundResource(R.drawable.circle_white);
                    color = ContextCompat.getColor(cameraTakeView, R.color.black);
                    currentStep.setTextColor(color);
                    CameraBinding cameraBinding17 = cameraTakeView.binding;
                    if (cameraBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView otherStep = cameraBinding17.number2TextView;
                    Intrinsics.checkNotNullExpressionValue(otherStep, "binding.number2TextView");
                    otherStep.setBackgroundResource(R.drawable.circle_inactive);
                    color = ContextCompat.getColor(cameraTakeView, R.color.camera_image_type_inactive);
                    otherStep.setTextColor(color);
                }
                // The overlay drawable takes the new type and is invalidated so it redraws with
                // it. Without invalidateSelf, the old drawing would stay until something else
                // triggers a redraw.
                final RetractorOverlayDrawable retractorOverlayDrawable2 = cameraTakeView.faceDetectionDrawable;
                if (retractorOverlayDrawable2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smileOverlayDrawable");
                    throw null;
                }
                // A null type already threw the AssertionError above, so this check always passes.
                Intrinsics.checkNotNullExpressionValue(type, "type");
                retractorOverlayDrawable2.overlayType = type;
                retractorOverlayDrawable2.invalidateSelf();
                final CameraBinding cameraBinding18 = cameraTakeView.binding;
                if (cameraBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The title set here is the one chosen above: camera_face_smile_title for Smile
                // and camera_face_retractor_title for Retractor.
                cameraBinding18.imageType.setText(titleRes);
                return;
        }
    }
}
