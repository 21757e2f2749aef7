package app.editor.support;

import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation;

import java.util.Comparator;

import app.transport.util.RuntimeUtils;

/** Compares teeth by label, where labels up to 7 are mapped to 7 minus the label. */

public final class ToothLabelOrderComparator<T> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        // Labels up to 7 are reversed and larger labels keep their value: 1→6, 7→0, 8→8. A null
        // label throws when unboxed.
        Integer key = ((SmileLinesProcessImages2Mutation.Tooth) first).getToothLabel();
        if (key <= 7) {
            key = 7 - (key);
        }
        Integer firstKey = Integer.valueOf(key);
        key = ((SmileLinesProcessImages2Mutation.Tooth) second).getToothLabel();
        if (key <= 7) {
            key = 7 - (key);
        }
        return RuntimeUtils.compareNullable(firstKey, Integer.valueOf(key));
    }
}
