// Guava's AbstractMapBasedMultimap as its wrapped collections reach it: the map of key to values
// and the total count of values, kept by the static size steps (package-private in the library).
package app.encoding;

import java.util.Map;

public abstract class CollectionOwner {
    public final Map map;
    /**
     * Counts values over all keys, so it can exceed map.size(); the static steps change it.
     */
    public int totalSize;

    public CollectionOwner(Map map) {
        this.map = map;
    }

    public static void incrementSize(CollectionOwner owner) {
        owner.totalSize++;
    }

    public static void decrementSize(CollectionOwner owner) {
        owner.totalSize--;
    }

    /**
     * Example: decrementSizeBy(owner, 3) on a total of 10 leaves 7, as does adjustSize(owner, -3),
     * since delta is signed.
     */
    public static void decrementSizeBy(CollectionOwner owner, int count) {
        owner.totalSize -= count;
    }

    public static void adjustSize(CollectionOwner owner, int delta) {
        owner.totalSize += delta;
    }
}
