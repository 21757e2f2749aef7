// Guava's empty iterator under the name the code uses.
package common;

import com.google.common.collect.ImmutableSet;
import java.util.Iterator;

public final class IteratorHolder {
    public static final Iterator ITERATOR = ImmutableSet.of().iterator();
}
