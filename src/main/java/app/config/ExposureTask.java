/*
 * Runs one of two analytics calls on the owning controller's service, chosen by kind. Kind 0 ends
 * an ad-unit exposure for the string payload, and every other kind asks for the current screen
 * class through a receiver payload. rollback gives a kind-1 receiver a null result.
 */
package app.config;

import java.util.Objects;

public final class ExposureTask extends Task {

    public ExposureTask(AdController adController, Object payload, int kind) {
        super(adController, true);
        this.kind = kind;
        this.owner = adController;
        this.payload = payload;
    }

    public final int kind;
    public final AdController owner;
    public final Object payload;

    public void rollback() {
        // Only kind 1 carries a receiver to notify; that receiver gets null as its result.
        switch (this.kind) {
            case 1:
                ((BundleReceiver) this.payload).onResult(null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnalyticsService analytics = this.owner.service;
                Objects.requireNonNull(analytics, "null reference");
                analytics.endAdUnitExposure((String) this.payload, timestamp);
                return;
            default:
                AnalyticsService analytics2 = this.owner.service;
                Objects.requireNonNull(analytics2, "null reference");
                analytics2.getCurrentScreenClass((BundleReceiver) this.payload);
                return;
        }
    }
}
