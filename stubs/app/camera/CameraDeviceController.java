// Stands in for CameraX's Camera2CameraImpl and its state callback's scheduled reopen (private in
// the served camera-camera2) as the merged lib copy app.camera.TaskRunnable runs it.
package app.camera;

public abstract class CameraDeviceController {
    public int state;

    public abstract void openDevice(boolean fromScheduledOpen);

    public static class DeviceCallback {
        public CameraDeviceController outer;

        public static class ScheduledOpen {
            public boolean cancelled;
            public DeviceCallback outer;
        }
    }
}
