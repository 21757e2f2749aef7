// Stands in for camera-view's PreviewViewImplementation (package-private in the served camera-view)
// as the merged ActionRunner names it: only its surface-not-in-use listener type.
package androidx.camera.view;

public abstract class c_2 {
    public interface a_2 {
    }
}
