// CameraX's ReadableConfig under the name the code uses.
package camera.core;

public interface ConfigHolder extends androidx.camera.core.impl.ReadableConfig {
}
