// CameraX's FutureCallback under the name the code uses.
package futures;

public interface ResultCallback<V> extends androidx.camera.core.impl.utils.futures.FutureCallback<V> {
}
