// Stands in for a library's string list (not in the tree): the strings it holds.
package app.common;

import java.util.List;

public final class ValueList {
    public final List<String> items;

    public ValueList(List<String> items) {
        this.items = items;
    }
}
