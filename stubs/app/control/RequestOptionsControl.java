// Stands in for CameraX's Camera2CameraControl as the merged CallbackDispatcher names it: its
// executor is private in the served camera-camera2.
package app.control;

import java.util.concurrent.Executor;

public class RequestOptionsControl {
    public Executor executor;
}
