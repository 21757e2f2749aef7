// Stands in for a library's string collection (not in the tree): the strings it holds.
package app.config2;

import java.util.Collection;

public final class StringCollection {
    public final Collection<String> items;

    public StringCollection(Collection<String> items) {
        this.items = items;
    }
}
