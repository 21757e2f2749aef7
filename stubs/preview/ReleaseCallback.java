// Stands in for camera-view's surface-not-in-use listener (package-private in the served
// camera-view) as the merged ActionRunner calls it.
package preview;

public interface ReleaseCallback {
    void release();
}
