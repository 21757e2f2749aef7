// Stands in for a piece of the protobuf-lite runtime that the code carries a shaded copy of (protobuf-javalite keeps it closed or shapes it otherwise).
package app.config;

import java.util.List;

public final class Lists {

    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        for (T value : values) {
            list.add(value);
        }
    }
}
