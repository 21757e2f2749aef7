// Stands in for a piece of the protobuf-lite runtime that the code carries a shaded copy of (protobuf-javalite keeps it closed or shapes it otherwise).
package app.config;

import java.util.AbstractList;

public abstract class MutableLongList extends AbstractList<Long> implements LongList {
    public boolean isMutable = true;
}
