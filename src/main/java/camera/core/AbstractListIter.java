// CameraX's Config (and so its Option) under the name the code uses.
package camera.core;

public interface AbstractListIter extends androidx.camera.core.impl.Config {
}
