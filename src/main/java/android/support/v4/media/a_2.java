// The StringBuilder the code's toString methods start from, under the name the code uses.
package android.support.v4.media;

public final class a_2 {

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
