// CameraX's CameraInfo under the name the code uses.
package imaging;

public interface FlashState extends androidx.camera.core.CameraInfo {
}
