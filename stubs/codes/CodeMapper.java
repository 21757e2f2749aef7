// Stands in for the number lookup of a shaded protobuf-lite enum (the enum is not in the tree):
// each number is taken as its own code.
package codes;

public final class CodeMapper {

    public static int toCode(int number) {
        return number;
    }
}
