// Stands in for the number lookup of a shaded protobuf-lite enum (the enum is not in the tree): the
// numbers its verifier accepts, 1 and 2, are codes, others are 0.
package s5;

public final class LevelCodes {

    public static int forNumber(int number) {
        // Unlike this stub's 0, a protobuf-lite enum's forNumber returns null for a number it does
        // not define.
        return number == 1 || number == 2 ? number : 0;
    }
}
