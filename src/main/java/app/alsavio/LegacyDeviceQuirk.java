package app.alsavio;

import androidx.camera.core.impl.Quirk;

/**
 * Quirk enabled on the ON5XELTE (API 26 and up) and A3Y17LTE devices.
 */
public class LegacyDeviceQuirk implements Quirk {
}
