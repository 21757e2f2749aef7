// Guava's UnmodifiableListIterator under the name the code uses; it is the code's own
// app.transport.util.StringNode.
package app.encoding;

import app.transport.util.StringNode;

public abstract class AbstractListIter<E> extends StringNode<E> {
}
