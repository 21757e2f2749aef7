// CameraX's MainThreadAsyncHandler under the name the code uses.
package threads;

import android.os.Handler;

import androidx.camera.core.impl.utils.MainThreadAsyncHandler;

public final class Handlers {
    private Handlers() {
    }

    public static Handler main() {
        return MainThreadAsyncHandler.getInstance();
    }
}
