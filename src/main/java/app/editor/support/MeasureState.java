/*
 * Holds the settings of a measuring overlay: an enabled flag, an optional label, optional height
 * and grid size, and a remeasuring flag. Changes are made by building a new instance with copy,
 * which keeps or replaces each field according to a bit in a mask. Only remeasuring can be changed
 * in place. Equality, hashing and the text form cover all five fields.
 */
package app.editor.support;

import java.util.Objects;

public final class MeasureState {
    public final Float gridSize;
    public final Float measureHeight;
    public final boolean enabled;
    public final Integer label;
    /**
     * This is the only non-final field, and equals and hashCode both read it, so setting it
     * changes how the instance compares.
     */
    public boolean remeasuring;

    public MeasureState(final boolean enabled, final Integer label, final Float measureHeight, final Float gridSize, final boolean remeasuring) {
        this.enabled = enabled;
        this.label = label;
        this.measureHeight = measureHeight;
        this.gridSize = gridSize;
        this.remeasuring = remeasuring;
    }

    /**
     * Mask 31 sets all five bits, so every field takes its default: disabled, not remeasuring, and
     * the three nullable fields null.
     */
    public MeasureState() {
        this(false, null, null, null, false, 31);
    }

    /**
     * A set mask bit keeps source's field, and a clear bit takes the argument. For example, mask 14
     * (0x2|0x4|0x8) keeps label, measureHeight and gridSize.
     */
    public static MeasureState copy (MeasureState source, boolean enabled, Integer label, Float measureHeight, Float gridSize, boolean remeasuring, int mask) {

        // Each source field is read only when its bit is set, so with mask 0 a null source is
        // never touched and the result comes entirely from the arguments.
        boolean enabled1 = ((mask & 0x1) != 0) ? source.enabled : enabled;

        Integer label1 = ((mask & 0x2) != 0) ? source.label : label;

        Float measureHeight1 = ((mask & 0x4) != 0) ? source.measureHeight : measureHeight;

        Float gridSize1 = ((mask & 0x8) != 0) ? source.gridSize : gridSize;

        boolean remeasuring1 = ((mask & 0x10) != 0) ? source.remeasuring : remeasuring;


        return new MeasureState(enabled1, label1, measureHeight1, gridSize1, remeasuring1);
    }


    /** Bits set in mask select the default value of the matching parameter; gridSize is always null. */
    public MeasureState(final boolean enabled, final Integer label, final Float measureHeight, final Float gridSize, final boolean remeasuring, final int mask) {
        // Only bits 0x1, 0x2, 0x4 and 0x10 are tested here, so bit 0x8 makes no difference.
        boolean enabled1 = ((mask & 0x1) != 0) ? false : enabled;
        Integer label1 = ((mask & 0x2) != 0) ? null : label;
        Float measureHeight1 = ((mask & 0x4) != 0) ? null : measureHeight;
        boolean remeasuring1 = ((mask & 0x10) != 0) ? false : remeasuring;
        this.enabled = enabled1;
        this.label = label1;
        this.measureHeight = measureHeight1;
        this.gridSize = null;
        this.remeasuring = remeasuring1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MeasureState)) {
            return false;
        }
        MeasureState other = (MeasureState) o;
        if (enabled != other.enabled) {
            return false;
        }
        // Objects.equals treats two null labels as equal.
        if (!Objects.equals(label, other.label)) {
            return false;
        }
        // Float.equals treats NaN as equal to NaN, but 0.0f and -0.0f as different.
        if (!Objects.equals(measureHeight, other.measureHeight)) {
            return false;
        }
        if (!Objects.equals(gridSize, other.gridSize)) {
            return false;
        }
        return remeasuring == other.remeasuring;
    }

    @Override
    public int hashCode() {
        // For example, with enabled true and every other field null or false, the steps give 31,
        // 961, 29791 and 923521, and adding 0 for remeasuring leaves 923521.
        int result = (enabled ? 1 : 0) * 31;
        result = (result + (label == null ? 0 : label.hashCode())) * 31;
        result = (result + (measureHeight == null ? 0 : measureHeight.hashCode())) * 31;
        result = (result + (gridSize == null ? 0 : gridSize.hashCode())) * 31;
        return result + (remeasuring ? 1 : 0);
    }

    @Override
    public String toString() {
        // The default state prints as MeasureState(enabled=false, label=null, measureHeight=null,
        // gridSize=null, remeasuring=false).
        return new StringBuilder("MeasureState(enabled=").append(enabled).append(", label=").append(label)
                .append(", measureHeight=").append(measureHeight).append(", gridSize=").append(gridSize)
                .append(", remeasuring=").append(remeasuring).append(')').toString();
    }
}
