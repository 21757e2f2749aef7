/*
 * Captures the seen flag when built and applies it to the capture screen's onboarding root only
 * when run.
 */
package app.camera;

import android.view.View;

import co.gallara.smileplus.ui.camera.CameraTakeView;

/**
 * Ends the onboarding fade: the onboarding block is gone once seen, and shown until then.
 */
public final class OnboardingSeenAction implements Runnable {
    public final CameraTakeView view;
    public final Boolean seen;
    public final int kind;

    public OnboardingSeenAction(CameraTakeView view, Boolean seen, int kind) {
        this.view = view;
        this.seen = seen;
        this.kind = kind;
    }

    @Override
    public void run() {
        // seen is unboxed here, so a null flag throws NullPointerException.
        view.onboardingBinding.root.setVisibility(seen ? View.GONE : View.VISIBLE);
    }
}
