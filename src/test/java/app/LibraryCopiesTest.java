/*
 * Each test builds one collection, map, logger or result object directly and checks a single
 * behaviour that the rest of the app relies on.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.MapField;
import app.config.MapFieldMerger;
import app.encoding.CollectionOwner;
import app.encoding.SmallImmutableList;
import app.encoding.WrappedCollection;
import app.logging.Logger2;
import app.network.Result;
import app.network.UiText;
import app.transport.util.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The library copies' collection, map, logging and result rules that the app's parts rest on. */
public class LibraryCopiesTest {

    @Test
    public void listsCopyIntoAnArrayFromTheGivenOffset() {
        ImmutableList<Object> list = new SmallImmutableList<>(new Object[] {"a", "b", "c"}, 3);
        Object[] array = {"x", null, null, null, null, null};
        // copyIntoArray returns the index just past the last slot written, so three elements from
        // offset 1 give 4.
        assertEquals(4, list.copyIntoArray(array, 1));
        // The sublist from 1 to 3 holds b and c, so writing at 4 fills slots 4 and 5 and returns
        // 6.
        assertEquals(6, list.subList(1, 3).copyIntoArray(array, 4));
        assertArrayEquals(new Object[] {"x", "a", "b", "c", "b", "c"}, array);
    }

    @Test
    public void removingOneValueThroughTheIteratorKeepsTheOthers() {
        Map<Object, Object> map = new HashMap<>();
        CollectionOwner owner = new CollectionOwner(map) { };
        // Keyed k over an empty list, so the wrapper's changes show in map under k and in the
        // owner's totalSize.
        WrappedCollection values = new WrappedCollection(owner, "k", new ArrayList<>(), null);
        values.add("a");
        values.add("b");
        Iterator<Object> iterator = values.iterator();
        iterator.next();
        // Removing a, the first element, through the iterator must leave b under k and drop
        // totalSize from 2 to 1.
        iterator.remove();
        assertEquals(Arrays.asList("b"), map.get("k"));
        assertEquals(1, owner.totalSize);
    }

    @Test
    public void mergedMapHoldsBothAndStaysWritable() {
        MapField<String, Integer> mine = new MapField<>();
        mine.put("a", 1);
        MapField<String, Integer> other = new MapField<>();
        other.put("b", 2);
        MapField<?, ?> merged = (MapField<?, ?>) MapFieldMerger.mergeMaps(mine, other);
        assertEquals("{a=1, b=2}", merged.toString());
        assertTrue(merged.isMutable);
    }

    @Test
    public void loggersWriteAtTheCalledLevel() {
        List<String> seen = new ArrayList<>();
        // activeTrees is static, so the capturing tree is replaced by an empty array in finally to
        // keep it away from other tests.
        Logger2.activeTrees = new Logger2.LogTree[] {new Logger2.LogTree() {
            @Override
            public void logMessage(int priority, String tag, String message, Throwable t) {
                seen.add(priority + " " + message);
            }
        }};
        try {
            // Arguments are formatted before logging: saved %d with 2 reaches the tree as saved 2
            // at priority 3, Android's DEBUG level.
            Logger2.debug("saved %d", 2);
        } finally {
            Logger2.activeTrees = new Logger2.LogTree[0];
        }
        // This Logger2 takes its sink directly, and e logs at 6, Android's ERROR level.
        new app.graphql.io.Logger2((priority, message, t, args) -> seen.add(priority + " " + message)).e("failed");
        assertEquals(Arrays.asList("3 saved 2", "6 failed"), seen);
    }

    @Test
    public void failureWithoutResponseHashes() {
        UiText error = new UiText.Custom("offline");
        // Two failures built alike with a null second argument must hash equally, so hashing
        // accepts that null.
        assertEquals(new Result.Failure<>(error, null).hashCode(), new Result.Failure<>(error, null).hashCode());
    }
}
