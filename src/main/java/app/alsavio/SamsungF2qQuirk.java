package app.alsavio;

import camera.core.DeviceQuirk;

/**
 * Quirk for the Samsung F2Q device.
 */
public class SamsungF2qQuirk implements DeviceQuirk {
}
