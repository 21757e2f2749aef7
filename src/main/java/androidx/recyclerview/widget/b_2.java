package androidx.recyclerview.widget;

/**
 * Hash step of the app's data classes (not part of the RecyclerView library): adds a string's hash
 * to the running hash, then multiplies.
 */
public final class b_2 {

    public static int a(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }
}
