// Stands in for camera-view's SurfaceViewImplementation (package-private in the served camera-view)
// as the merged ActionRunner names it: the listener waiting for the surface's release.
package androidx.camera.view;

public class d_2 {
    public c_2.a_2 pendingReleaseCallback;
}
