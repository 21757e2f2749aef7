/*
 * Holds camera-screen state across configuration changes and drives the two-photo sequence.
 * imageType starts at Retractor and moves to Smile after the first capture. After the second
 * capture it emits both paths as one preview event and returns to Retractor. One-shot actions are
 * wrapped in Event, while imageType, lensFacing and hintState hold lasting values. refreshViewMode
 * uses the stored user's plan to decide whether to request an upgrade.
 */
package app.camera2;

import kotlin.Unit;
import kotlin.Pair;

import app.network.ClientSet;
import app.update.Event;

import auth.AuthPreferences;

import co.gallara.smileplus.data.model.User;
import co.gallara.smileplus.data.model.type.SubscriptionPlanStateEnum;

import app.preferences.OnboardingViewPreferences;

import app.injection.CameraHint;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CameraViewModel extends androidx.lifecycle.ViewModel {

    public final AuthPreferences authPreferences;

    public final ClientSet apolloClient;

    public final OnboardingViewPreferences onboardingPreferences;

    /**
     * Starts from the seen_camera_view preference, which is false when the key is absent.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> seenCameraView;

    public final androidx.lifecycle.MutableLiveData<ImageType> imageType;

    public final androidx.lifecycle.MutableLiveData<Event<CameraError>> errors;

    public final androidx.lifecycle.MutableLiveData<Event<Pair<String, String>>> openPreviewEvent;

    public final androidx.lifecycle.MutableLiveData<Event<Unit>> upgradeEvent;

    public final androidx.lifecycle.MutableLiveData<Event<ImageType>> imageTypeEvent;

    public final androidx.lifecycle.MutableLiveData<Event<Unit>> pickEvent;

    public final androidx.lifecycle.MutableLiveData<Event<Boolean>> torchEvent;

    public final androidx.lifecycle.MutableLiveData<CameraLens> lensFacing;

    public final androidx.lifecycle.MutableLiveData<CameraHint> hintState;

    /**
     * Both paths are filled by onPhotoCaptured; retractorPath must be set before the smile photo
     * arrives.
     */
    public String smilePath;

    public String retractorPath;

    public CameraViewModel(AuthPreferences authPreferences, ClientSet clientSet, OnboardingViewPreferences onboardingPreferences) {
        Intrinsics.checkNotNullParameter(authPreferences, "authPreferences");
        Intrinsics.checkNotNullParameter(clientSet, "apolloClient");
        Intrinsics.checkNotNullParameter(onboardingPreferences, "onboardingViewPreferences");
        this.authPreferences = authPreferences;
        this.apolloClient = clientSet;
        this.onboardingPreferences = onboardingPreferences;
        this.seenCameraView = new androidx.lifecycle.MutableLiveData<>(Boolean.valueOf(onboardingPreferences.preferences.getBoolean("seen_camera_view", false)));
        this.imageType = new androidx.lifecycle.MutableLiveData<>(ImageType.Retractor);
        this.errors = new androidx.lifecycle.MutableLiveData<>();
        this.openPreviewEvent = new androidx.lifecycle.MutableLiveData<>();
        this.upgradeEvent = new androidx.lifecycle.MutableLiveData<>();
        this.imageTypeEvent = new androidx.lifecycle.MutableLiveData<>();
        this.pickEvent = new androidx.lifecycle.MutableLiveData<>();
        this.torchEvent = new androidx.lifecycle.MutableLiveData<>();
        this.lensFacing = new androidx.lifecycle.MutableLiveData<>(CameraLens.Back);
        this.hintState = new androidx.lifecycle.MutableLiveData<>(CameraHint.PerfectHint.INSTANCE);
    }

    /**
     * setValue must run on the main thread, and PhotoSaveCallback calls this from the main
     * executor. Trace: with imageType Retractor, path A is stored as retractorPath and the step
     * moves to Smile. The next path B is stored as smilePath, the pair (A, B) is emitted, and the
     * step resets to Retractor. Any value other than Retractor, null included, takes the smile
     * branch, where a null retractorPath makes checkNotNull throw NullPointerException.
     */
    public final void onPhotoCaptured(String path) {
        Timber.d("OnCaptureSuccess, path: %s", path);
        if (imageType.getValue() == ImageType.Retractor) {
            retractorPath = path;
            imageType.setValue(ImageType.Smile);
        } else {
            smilePath = path;
            androidx.lifecycle.MutableLiveData<Event<Pair<String, String>>> pathPairLiveData = openPreviewEvent;
            String retractor = retractorPath;
            Intrinsics.checkNotNull(retractor);
            String smile = smilePath;
            Intrinsics.checkNotNull(smile);
            pathPairLiveData.setValue(new Event<>(new Pair<>(retractor, smile)));
            imageType.setValue(ImageType.Retractor);
        }
    }

    /**
     * A missing user or a missing plan counts as NONE. NONE, ONBOARDING, PAYMENT_PENDING and
     * TRIAL_EXPIRED each emit an upgradeEvent; any other plan emits nothing.
     */
    public final void refreshViewMode() {
        Timber.d("CameraTakeView - refreshViewMode");
        User user = this.authPreferences.getUser();
        SubscriptionPlanStateEnum subscriptionPlanStateEnum = user == null ? null : user.getSubscriptionPlanStateEnum();
        if (subscriptionPlanStateEnum == null) {
            subscriptionPlanStateEnum = SubscriptionPlanStateEnum.NONE;
        }
        Timber.d("CameraTakeView - Got plan %s", subscriptionPlanStateEnum);
        if (subscriptionPlanStateEnum == SubscriptionPlanStateEnum.NONE || subscriptionPlanStateEnum == SubscriptionPlanStateEnum.ONBOARDING || subscriptionPlanStateEnum == SubscriptionPlanStateEnum.PAYMENT_PENDING || subscriptionPlanStateEnum == SubscriptionPlanStateEnum.TRIAL_EXPIRED) {
            this.upgradeEvent.setValue(new Event<>(Unit.INSTANCE));
        }
    }
}
