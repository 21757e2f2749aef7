package util;

/**
 * Hash step of the data classes: adds a float's hash to the running hash, then multiplies.
 */
public final class HashUtil {

    public static int combineFloat(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }
}
