// Stands in for a CameraX camera control (internal to the served camera-camera2) as the merged
// ViewCallback, ActionRunner and TaskRunner name it: its executor, its current value and the two
// calls they make.
package app.camera;

import java.util.concurrent.Executor;

public abstract class CameraControl {
    public Executor executor;
    public final Current current = new Current();

    public abstract void apply(Object value);

    public abstract void update();

    public static final class Current {
        public Object value;
    }
}
