// Stands in for an ordered entry of a library merged by R8 that the merged lib copy
// app.camera.SortComparator orders (not identified among the served ones).
package text;

public final class Layout {
    private Layout() {
    }

    public static final class Entry {
        public Info info;
    }

    public static final class Info {
        public int order;
    }
}
