/*
 * Collection that also exposes its elements as a Set.
 */
package app.encoding;

import java.util.Collection;
import java.util.Set;

public interface ElementSetCollection<E> extends Collection<E> {
    Set<E> elementSet();
}
