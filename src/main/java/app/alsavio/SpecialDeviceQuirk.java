// camera-view's SurfaceViewNotCroppedByParentQuirk under the name the code uses.
package app.alsavio;

import androidx.camera.view.internal.compat.quirk.DeviceQuirks;
import androidx.camera.view.internal.compat.quirk.SurfaceViewNotCroppedByParentQuirk;


public class SpecialDeviceQuirk extends SurfaceViewNotCroppedByParentQuirk {

    /** Whether camera-view's own quirk list holds it for this device. */
    static boolean isNeeded() {
        // The lookup is keyed by the camera-view parent class, the type the library's list holds;
        // a non-null result means this device is listed.
        return DeviceQuirks.get(SurfaceViewNotCroppedByParentQuirk.class) != null;
    }
}
