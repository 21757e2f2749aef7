package app.editor.support;

import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation;

import java.util.Comparator;

import app.transport.util.RuntimeUtils;

/**
 * Compares teeth by label, where labels up to 7 are mapped to 7 minus the label.
 */

public final class ToothLabelComparator<T> implements Comparator<T> {
    @Override
    public int compare(T t, T t2) {
        // Labels up to 7 are reversed and larger labels keep their value: 1→6, 7→0, 8→8. A null
        // label throws when unboxed.
        Integer i = ((SmileLinesProcessImages2Mutation.Tooth) t).getToothLabel();
        if (i <= 7) {
            i = 7 - (i);
        }
        Integer i2 = Integer.valueOf(i);
        i = ((SmileLinesProcessImages2Mutation.Tooth) t2).getToothLabel();
        if (i <= 7) {
            i = 7 - (i);
        }
        return RuntimeUtils.compareNullable(i2, Integer.valueOf(i));
    }
}
