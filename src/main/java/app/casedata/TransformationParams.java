/*
 * Holds one immutable set of tooth transformation values: an id, eight floats and a hidden flag.
 * Two mask-based helpers supply omitted arguments. The masked constructor swaps masked arguments
 * for defaults, and copy keeps masked fields from an existing instance. Both use the same bit per
 * field, from 1 for id up to 512 for isHidden. equals, hashCode and toString cover all ten fields.
 */
package app.casedata;

import java.util.Objects;

import util.HashUtil;

public final class TransformationParams {
    public final long id;
    public final float height;
    public final float width;
    public final float smileArc;
    public final float proportions;
    public final float cervicalArc;
    public final float translationX;
    public final float translationY;
    public final float toothTint;
    public final boolean isHidden;

    // Each bit set in mask keeps the matching value of params instead of the given argument.
    public static TransformationParams copy(TransformationParams params, long id, float height, float width, float smileArc, float proportions, float cervicalArc, float translationX, float translationY, float toothTint, boolean isHidden, int mask) {
        // Bit values by field are id 1, height 2, width 4, smileArc 8, proportions 16, cervicalArc
        // 32, translationX 64, translationY 128, toothTint 256 and isHidden 512. For example, mask
        // 3 keeps id and height from params and takes the other eight values from the arguments.
        long newId = (mask & 1) != 0 ? params.id : id;
        float newHeight = (mask & 2) != 0 ? params.height : height;
        float newWidth = (mask & 4) != 0 ? params.width : width;
        float newSmileArc = (mask & 8) != 0 ? params.smileArc : smileArc;
        float newProportions = (mask & 16) != 0 ? params.proportions : proportions;
        float newCervicalArc = (mask & 32) != 0 ? params.cervicalArc : cervicalArc;
        float newTranslationX = (mask & 64) != 0 ? params.translationX : translationX;
        float newTranslationY = (mask & 128) != 0 ? params.translationY : translationY;
        float newToothTint = (mask & 256) != 0 ? params.toothTint : toothTint;
        boolean newIsHidden = (mask & 512) != 0 ? params.isHidden : isHidden;
        Objects.requireNonNull(params);
        return new TransformationParams(newId, newHeight, newWidth, newSmileArc, newProportions, newCervicalArc, newTranslationX, newTranslationY, newToothTint, newIsHidden);
    }

    public TransformationParams() {
        // Mask 1023 sets all ten bits, so every argument here is ignored and the defaults apply.
        // That gives id 0; height, width, smileArc, proportions and cervicalArc 1.0; translationX,
        // translationY and toothTint 0.0; and isHidden false.
        this(0L, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 1023);
    }

    public TransformationParams(long id, float height, float width, float smileArc, float proportions, float cervicalArc, float translationX, float translationY, float toothTint, boolean isHidden) {
        this.id = id;
        this.height = height;
        this.width = width;
        this.smileArc = smileArc;
        this.proportions = proportions;
        this.cervicalArc = cervicalArc;
        this.translationX = translationX;
        this.translationY = translationY;
        this.toothTint = toothTint;
        this.isHidden = isHidden;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public TransformationParams(long id, float height, float width, float smileArc, float proportions, float cervicalArc, float translationX, float translationY, float toothTint, boolean isHidden, int mask) {
        // A masked argument's value is ignored entirely. For example, mask 6 with height 3.0 and
        // width 2.0 gives height 1.0 and width 1.0, while the other eight arguments pass through
        // unchanged.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? 1.0F : height, (mask & 4) != 0 ? 1.0F : width, (mask & 8) != 0 ? 1.0F : smileArc, (mask & 16) != 0 ? 1.0F : proportions, (mask & 32) != 0 ? 1.0F : cervicalArc, (mask & 64) != 0 ? 0.0F : translationX, (mask & 128) != 0 ? 0.0F : translationY, (mask & 256) != 0 ? 0.0F : toothTint, (mask & 512) != 0 ? false : isHidden);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformationParams)) {
            return false;
        }
        TransformationParams transformationParams = (TransformationParams) other;
        if (id != transformationParams.id) {
            return false;
        }
        // Float.equals compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f,
        // unlike the == operator.
        if (!Float.valueOf(height).equals(transformationParams.height)) {
            return false;
        }
        if (!Float.valueOf(width).equals(transformationParams.width)) {
            return false;
        }
        if (!Float.valueOf(smileArc).equals(transformationParams.smileArc)) {
            return false;
        }
        if (!Float.valueOf(proportions).equals(transformationParams.proportions)) {
            return false;
        }
        if (!Float.valueOf(cervicalArc).equals(transformationParams.cervicalArc)) {
            return false;
        }
        if (!Float.valueOf(translationX).equals(transformationParams.translationX)) {
            return false;
        }
        if (!Float.valueOf(translationY).equals(transformationParams.translationY)) {
            return false;
        }
        if (!Float.valueOf(toothTint).equals(transformationParams.toothTint)) {
            return false;
        }
        return isHidden == transformationParams.isHidden;
    }

    @Override
    public int hashCode() {
        // Starts from the id folded to 32 bits by an XOR of its two halves, times 31. Each float
        // is then folded in, in field order, through HashUtil.combineFloat, and 1 is added at the
        // end for a hidden instance.
        long j = id;
        int result = HashUtil.combineFloat(height, (int) (j ^ (j >>> 32)) * 31, 31);
        result = HashUtil.combineFloat(width, result, 31);
        result = HashUtil.combineFloat(smileArc, result, 31);
        result = HashUtil.combineFloat(proportions, result, 31);
        result = HashUtil.combineFloat(cervicalArc, result, 31);
        result = HashUtil.combineFloat(translationX, result, 31);
        result = HashUtil.combineFloat(translationY, result, 31);
        result = HashUtil.combineFloat(toothTint, result, 31);
        return result + (isHidden ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; the default instance prints as
        // TransformationParams(id=0, height=1.0, width=1.0, and so on through isHidden=false).
        return new StringBuilder("TransformationParams(id=")
            .append(id)
            .append(", height=").append(height)
            .append(", width=").append(width)
            .append(", smileArc=").append(smileArc)
            .append(", proportions=").append(proportions)
            .append(", cervicalArc=").append(cervicalArc)
            .append(", translationX=").append(translationX)
            .append(", translationY=").append(translationY)
            .append(", toothTint=").append(toothTint)
            .append(", isHidden=").append(isHidden).append(')')
            .toString();
    }
}
