// Stands in for a CameraX capture-session state holder as the merged ScreenCallback names it
// (internal to the served camera-camera2): its lock, state and ready signal.
package app.camera;

public class UnionNode {
    public final Object lock = new Object();
    public int state;

    public void notifyReady() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
