/*
 * Each step returns (value's hash + running hash) times multiplier in wrapping int arithmetic:
 * hash 5, running 3 and multiplier 31 give 248. combineString throws on a null value.
 */
package util;

/**
 * Hash steps of the data classes: add a float's or a string's hash to the running hash, then multiply.
 */
public final class HashUtil {

    public static int combineFloat(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int combineString(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
