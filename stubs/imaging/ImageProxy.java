// Stands in for CameraX's ImageProxy as the lib copy camera.core.BoundedStack names it: its image
// info is the copy camera.core.ImageInfo.
package imaging;

import camera.core.ImageInfo;

public interface ImageProxy extends androidx.camera.core.ImageProxy {
    ImageInfo getFrameInfo();
}
