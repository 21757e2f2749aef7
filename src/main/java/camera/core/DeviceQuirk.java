// CameraX's Quirk under the name the code uses.
package camera.core;

public interface DeviceQuirk extends androidx.camera.core.impl.Quirk {
}
