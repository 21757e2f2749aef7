/*
 * Adapts one target object to several callback interfaces, so a single class can be passed
 * wherever a completer resolver, LiveData observer, codec scorer or released-frame owner is
 * expected. attachCompleter() and onChanged() branch on kind, and each reads it differently: kind
 * 0 means a CameraControl in attachCompleter but falls to the MediatorLiveData branch in
 * onChanged. evaluate() and onFrameReleased() ignore kind and always cast the target to Format and
 * TextDecoder. The creator must pair target, kind and the interface actually called, because any
 * mismatch surfaces as a ClassCastException at callback time.
 */
package app.camera;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.transport.util.RuntimeUtils;
import app.update.Event;
import databinding.SignInBinding;
import binding.TemplateSelectorBinding;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import codec.CodecSelector;
import co.gallara.smileplus.ui.auth.LoginView;
import co.gallara.smileplus.ui.camera.PreviewTakeView;
import co.gallara.smileplus.ui.cases.PatientPreviewView;
import co.gallara.smileplus.ui.rating.RatingView;
import co.gallara.smileplus.ui.transform.SmileEditorView;
import decoder.BaseDecoder;
import decoder.OutputBuffer;
import helpers.PermissionChecks;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import kotlin.Triple;
import kotlin.Pair;
import com.google.android.exoplayer2.Format;
import kotlin.jvm.internal.Intrinsics;
import source.SampleBuffer;
import subtitle.TextDecoder;
import subtitle.TextOutputBuffer;

import com.google.android.material.textfield.TextInputEditText;


public final class ViewCallback implements CallbackToFutureAdapter.Resolver, Observer, CodecSelector.Scorer, SampleBuffer.Listener, com.google.android.exoplayer2.source.rtsp.b_2.a_2, OutputBuffer.Owner {
    public final Object target;
    /**
     * Read only by attachCompleter() and onChanged().
     */
    public final int kind;

    public ViewCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0:
                CameraControl control = (CameraControl) target;
                // Hands the completer to a ControlTask (code 1) run on the control's executor, so
                // this method returns at once. CallbackToFutureAdapter uses the returned string as
                // the future's debug label.
                control.executor.execute(new ControlTask(control, completer, 1));
                return "triggerAf";
            default:
                // Any kind other than 0 treats the target as an SRendererNode.
                SRendererNode sRendererNode = (SRendererNode) this.target;
                synchronized (sRendererNode.lock) {
                    // Only one release completer may be pending: checkState is given the condition
                    // that none is stored yet. Storing under the node's lock means two concurrent
                    // calls cannot both pass that check.
                    RuntimeUtils.checkState(sRendererNode.releaseCompleter == null, "Release completer expected to be null");
                    sRendererNode.releaseCompleter = completer;
                    return "Release[session=" + sRendererNode + "]";
                }
        }
    }

    @Override
    public int evaluate(Object obj) {
        Format format = (Format) target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        try {
            return codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException ignored) {
            return -1;
        }
    }

    @Override
    public void onFrameReleased(OutputBuffer buffer) {
        BaseDecoder decoder = (TextDecoder) this.target;
        TextOutputBuffer outputBuffer = (TextOutputBuffer) buffer;
        // Recycles a text output buffer under the decoder lock: the buffer is reset, stored in
        // outputBuffers at the current count, the count is raised, and the decoder is notified.
        // Example: with outputBufferCount 2, the buffer goes to index 2 and the count becomes 3.
        synchronized (decoder.lock) {
            outputBuffer.reset();
            int count = decoder.outputBufferCount;
            decoder.outputBufferCount = count + 1;
            decoder.outputBuffers[count] = outputBuffer;
            decoder.notifyDecoder();
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Kinds 2 to 6 each select a screen; kinds 0, 1 and values above 6 fall to the
        // MediatorLiveData branch.
        switch (this.kind) {
            case 2:
                LoginView loginView = (LoginView) this.target;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(loginView, "this$0");
                SignInBinding signInBinding = loginView.signInBinding;
                // A lateinit binding that is not yet set throws
                // UninitializedPropertyAccessException instead of being dereferenced as null.
                if (signInBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("signInBinding");
                    throw null;
                }
                TextInputEditText textInputEditText = signInBinding.signInPasswordField;
                Intrinsics.checkNotNullExpressionValue(textInputEditText, "signInBinding.signInPasswordField");
                // Pushes the observed string into the password field through
                // PermissionChecks.setTextIfChanged.
                PermissionChecks.setTextIfChanged(textInputEditText, str);
                break;
            case 3:
                PreviewTakeView previewTakeView = (PreviewTakeView) this.target;
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(previewTakeView, "this$0");
                String cacheId = (String) event.getContentIfNotHandled();
                // Null content means no navigation; otherwise the editor is started with the cache
                // id as extra_case_cache_id and this activity is finished.
                if (cacheId != null) {
                    Intent putExtra = new Intent(previewTakeView, SmileEditorView.class).putExtra("extra_case_cache_id", cacheId);
                    previewTakeView.startActivity(putExtra);
                    previewTakeView.finish();
                    break;
                }
                break;
            case 4:
                PatientPreviewView patientPreviewView = (PatientPreviewView) this.target;
                Event caseEvent = (Event) obj;
                Intrinsics.checkNotNullParameter(patientPreviewView, "this$0");
                Pair fitResult = (Pair) caseEvent.getContentIfNotHandled();
                if (fitResult != null) {
                    ActivityResultLauncher<Intent> launcher = patientPreviewView.resultLauncher;
                    if (launcher != null) {
                        // Launches the editor for a result, passing the pair's first value as the
                        // cache id and extra_skip_save as true; the pair's second value is not
                        // used.
                        launcher.launch(new Intent(patientPreviewView, SmileEditorView.class).putExtra("extra_case_cache_id", (String) fitResult.getFirst()).putExtra("extra_skip_save", true), null);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("editCaseViewLauncher");
                        throw null;
                    }
                }
                break;
            case 5:
                RatingView ratingView = (RatingView) this.target;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(ratingView, "this$0");
                CheckBox checkBox = ratingView.getBinding().dontAskAgainCheckmark;
                // A null Boolean throws NullPointerException here, before setChecked unboxes it.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                checkBox.setChecked(bool);
                break;
            case 6:
                SmileEditorView smileEditorView = (SmileEditorView) this.target;
                Pair result = (Pair) obj;
                Intrinsics.checkNotNullParameter(smileEditorView, "this$0");
                // Expects Pair(Boolean, Number): the flag switches between template selection and
                // the editing tools, and the number picks the highlighted template.
                boolean booleanValue = ((Boolean) result.getFirst()).booleanValue();
                int intValue = ((Number) result.getSecond()).intValue();
                Group group = (Group) smileEditorView.getTemplateSelector().templateGroup;
                Intrinsics.checkNotNullExpressionValue(group, "templateSelector.templateGroup");
                // 0 is View.VISIBLE and 4 is View.INVISIBLE: the template group is shown exactly
                // when the flag is true, and the four tool views exactly when it is false.
                group.setVisibility(booleanValue ? 0 : 4);
                Group group2 = smileEditorView.getBinding().globalTools;
                Intrinsics.checkNotNullExpressionValue(group2, "binding.globalTools");
                group2.setVisibility(booleanValue ? 4 : 0);
                View view = smileEditorView.getBinding().simulateButton;
                Intrinsics.checkNotNullExpressionValue(view, "binding.simulateButton");
                view.setVisibility(booleanValue ? 4 : 0);
                View view2 = smileEditorView.getBinding().saveButton;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.saveButton");
                view2.setVisibility(booleanValue ? 4 : 0);
                View view3 = smileEditorView.getBinding().measureButton;
                Intrinsics.checkNotNullExpressionValue(view3, "binding.measureButton");
                view3.setVisibility(booleanValue ? 4 : 0);
                // Only while templates are shown: all four template images are tinted black, then
                // the one at the given index is tinted primary. Example: Pair(true, 2) shows the
                // group, hides the tools, and leaves templates 0, 1 and 3 black with 2 primary. An
                // index outside 0 to 3 leaves all four black, and a false flag leaves tints
                // unchanged.
                if (booleanValue) {
                    TemplateSelectorBinding selector = smileEditorView.getTemplateSelector();
                    ImageView view4 = (ImageView) selector.template0Image;
                    Intrinsics.checkNotNullExpressionValue(view4, "template0Image");
                    SmileEditorView.tintBlack(view4, smileEditorView);
                    ImageView view5 = (ImageView) selector.template1Image;
                    Intrinsics.checkNotNullExpressionValue(view5, "template1Image");
                    SmileEditorView.tintBlack(view5, smileEditorView);
                    ImageView view6 = (ImageView) selector.template2Image;
                    Intrinsics.checkNotNullExpressionValue(view6, "template2Image");
                    SmileEditorView.tintBlack(view6, smileEditorView);
                    ImageView view7 = (ImageView) selector.template3Image;
                    Intrinsics.checkNotNullExpressionValue(view7, "template3Image");
                    SmileEditorView.tintBlack(view7, smileEditorView);
                    if (intValue != 0) {
                        if (intValue == 1) {
                            ImageView view8 = (ImageView) selector.template1Image;
                            Intrinsics.checkNotNullExpressionValue(view8, "template1Image");
                            SmileEditorView.tintPrimary(view8, smileEditorView);
                            break;
                        } else if (intValue == 2) {
                            ImageView view9 = (ImageView) selector.template2Image;
                            Intrinsics.checkNotNullExpressionValue(view9, "template2Image");
                            SmileEditorView.tintPrimary(view9, smileEditorView);
                            break;
                        } else if (intValue == 3) {
                            ImageView view10 = (ImageView) selector.template3Image;
                            Intrinsics.checkNotNullExpressionValue(view10, "template3Image");
                            SmileEditorView.tintPrimary(view10, smileEditorView);
                            break;
                        }
                    } else {
                        ImageView view11 = (ImageView) selector.template0Image;
                        Intrinsics.checkNotNullExpressionValue(view11, "template0Image");
                        SmileEditorView.tintPrimary(view11, smileEditorView);
                    }
                    break;
                }
                break;
            default:
                // Replaces only the first element of the Triple held by the MediatorLiveData with
                // the observed value and keeps the other two; with no value yet it starts from
                // Triple(obj, null, null). Example: (a, b, c) with obj x becomes (x, b, c).
                androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) this.target;
                Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                Triple bitmapMatrixPair = (Triple) liveData.getValue();
                liveData.setValue(bitmapMatrixPair == null ? new Triple(obj, null, null) : bitmapMatrixPair.copy(obj, bitmapMatrixPair.getSecond(), bitmapMatrixPair.getThird()));
                break;
        }
    }
}
