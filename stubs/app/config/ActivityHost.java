// Stands in for the activity-lifecycle callbacks of the Play services measurement SDK (not served
// on Maven Central): the SDK proxy they report to.
package app.config;

public class ActivityHost {
    public final AdController holder;

    public ActivityHost(AdController holder) {
        this.holder = holder;
    }
}
