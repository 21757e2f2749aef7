// Stands in for CameraX's ProcessingSurface (internal to camera-core, gone from the served 1.5.3) as
// the merged TaskRunner names it: its lock, its released flag, its reader, input surface and
// close listener.
package capture;

import android.view.Surface;

import androidx.camera.core.impl.ImageReaderProxy;

public class ProcessingSurface {
    public final Object lock = new Object();
    public boolean released;
    public ImageReaderProxy imageReader;
    public Surface inputSurface;
    public Listener listener;

    public interface Listener {
        void onClosed();
    }
}
