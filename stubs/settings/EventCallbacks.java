// Stands in for CameraX's CameraEventCallbacks (not in the served camera-camera2 1.5.3) as the lib
// copy app.camera.Camera2SessionConfigurer reads it: a list of callbacks.
package settings;

import java.util.ArrayList;

public final class EventCallbacks extends ArrayList<Object> {

    public static EventCallbacks empty() {
        return new EventCallbacks();
    }
}
