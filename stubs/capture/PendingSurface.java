// Stands in for a CameraX surface (internal to the served camera-core) as the merged ActionRunner
// and TaskRunner call it.
package capture;

public interface PendingSurface {
    void finish();
}
