// Guava's UnmodifiableListIterator under the name the code uses.
package app.transport.util;

import com.google.common.collect.UnmodifiableListIterator;

public abstract class StringNode<E> extends UnmodifiableListIterator<E> {
}
