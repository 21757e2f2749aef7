package app.alsavio;

import camera.core.DeviceQuirk;

/**
 * Quirk enabled on the ON5XELTE (API 26 and up) and A3Y17LTE devices.
 */
public class LegacyDeviceQuirk implements DeviceQuirk {
}
