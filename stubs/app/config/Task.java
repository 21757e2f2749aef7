// Stands in for the task base of the Play services measurement SDK (not served on Maven Central):
// the time it was made; release is called when it fails.
package app.config;

public abstract class Task implements Runnable {
    public final AdController controller;
    public final long timestamp;
    public final boolean reportsFailure;

    public Task(AdController controller, boolean reportsFailure) {
        this.controller = controller;
        this.timestamp = System.currentTimeMillis();
        this.reportsFailure = reportsFailure;
    }

    public void release() {
    }
}
