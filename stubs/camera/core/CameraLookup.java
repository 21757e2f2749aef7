// Stands in for CameraX's CameraDeviceSurfaceManager as the lib copy app.camera.CameraProfileCache
// implements it (none of its methods are written there).
package camera.core;

public interface CameraLookup {
}
