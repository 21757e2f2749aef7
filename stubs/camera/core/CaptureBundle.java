// Stands in for CameraX's ImageProxyBundle as the lib copy camera.core.BoundedStack names it.
package camera.core;

import java.util.List;

public interface CaptureBundle {
    com.google.common.util.concurrent.ListenableFuture getCaptureResult(int captureId);

    List getCaptureIds();
}
