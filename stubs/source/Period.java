// Stands in for ExoPlayer's MediaPeriod as the merged ActionRunner names it, with the callback's
// continue-loading call under the name it gives it.
package source;

public interface Period {
    interface Callback {
        void onContinueLoading(Period period);
    }
}
