package app.alsavio;

import androidx.camera.core.impl.Quirk;

/**
 * Quirk for the Samsung F2Q device.
 */
public class SamsungF2qQuirk implements Quirk {
}
