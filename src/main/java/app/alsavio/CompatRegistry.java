package app.alsavio;

import android.os.Build;

import java.util.ArrayList;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

/**
 * Registry of known device quirks.
 */
public class CompatRegistry {
    /**
     * Quirks are decided once, when the class loads, from Build values; the conditions are not
     * evaluated again afterwards.
     */
    public static final Quirks registry;

    static {
        var quirks = new ArrayList<Quirk>();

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

        registry = new Quirks(quirks);
    }

    /**
     * Find the requested {@link Quirk}.
     *
     * @param clazz the quirk class.
     * @param <T> the quirk type.
     * @return the registered instance of T.
     * @see Quirks#get(Class)
     */
    public static <T extends Quirk> T find(Class<T> clazz) {
        // Unchecked cast that relies on Quirks.get returning an instance of clazz.
        return (T) registry.get(clazz);
    }
}
