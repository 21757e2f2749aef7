package app.alsavio;

import android.os.Build;

import java.util.ArrayList;

import camera.core.DeviceQuirk;
import camera.core.QuirkList;

/**
 * Registry of known device quirks.
 */
public class CompatRegistry {
    /**
     * Quirks are decided once, when the class loads, from Build values; the conditions are not
     * evaluated again afterwards.
     */
    public static final QuirkList registry;

    static {
        var quirks = new ArrayList<DeviceQuirk>();

        // ON5XELTE needs API 26 (O) or higher, while A3Y17LTE matches on any API level.
        var legacyDevice = "ON5XELTE".equals(Build.DEVICE.toUpperCase())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        legacyDevice = legacyDevice || "A3Y17LTE".equals(Build.DEVICE.toUpperCase());
        if (legacyDevice) {
            quirks.add(new LegacyDeviceQuirk());
        }

        var samsungF2Q = "SAMSUNG".equals(Build.MANUFACTURER.toUpperCase())
                && "F2Q".equals(Build.DEVICE.toUpperCase());
        if (samsungF2Q) {
            quirks.add(new SamsungF2qQuirk());
        }


        if (SpecialDeviceQuirk.isNeeded()) {
            quirks.add(new SpecialDeviceQuirk());
        }

        registry = new QuirkList(quirks);
    }

    /**
     * Find the requested {@link DeviceQuirk}.
     *
     * @param clazz the quirk class.
     * @param <T> the quirk type.
     * @return the registered instance of T.
     * @see QuirkList#get(Class)
     */
    public static <T extends DeviceQuirk> T find(Class<T> clazz) {
        // Unchecked cast that relies on QuirkList.get returning an instance of clazz.
        return (T) registry.get(clazz);
    }
}
