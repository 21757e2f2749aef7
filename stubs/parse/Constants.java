// Stands in for a table of a library merged by R8 that the merged lib copy app.camera.SortComparator
// reads and does not use (not identified among the served ones).
package parse;

public final class Constants {
    public static final int[] VALUES = new int[0];

    private Constants() {
    }
}
