/*
 * Holds zero as the default capture flags.
 */
package camera.core;

public final class CaptureConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        int providerValue = ConfigProvider.DEFAULT_VALUE;
    }
}
