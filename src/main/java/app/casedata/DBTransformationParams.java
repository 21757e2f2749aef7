/*
 * Holds one stored row of transformation settings as an immutable value with equals, hashCode and
 * toString over all twelve fields. A row belongs to a case through caseId. A null toothId marks
 * the case-wide row, and a set toothId marks a per-tooth override; CaseRepository relies on that
 * split when saving and loading. Equality covers the row id too, so two rows with the same
 * settings but different ids are unequal.
 */
package app.casedata;

import kotlin.jvm.internal.Intrinsics;

public final class DBTransformationParams {

    public final long transformationParamsId;

    public final long caseId;

    /**
     * Null for the single case-wide row of a case; otherwise the tooth whose settings this row
     * overrides.
     */
    public final Integer toothId;

    public final float height;

    public final float width;

    public final float smileArc;

    public final float proportions;

    public final float cervicalArc;

    public final float translationX;

    public final float translationY;

    public final float toothTint;

    /**
     * Part of equality and hash like every other field; it contributes 1 or 0 to the hash.
     */
    public final boolean isHidden;


    @Override
    public String toString() {
        return "DBTransformationParams(id=" + this.transformationParamsId + ", " +
                "caseId=" + this.caseId + ", " +
                "toothId=" + this.toothId + ", " +
                "height=" + this.height + ", " +
                "width=" + this.width + ", " +
                "smileArc=" + this.smileArc + ", " +
                "proportions=" + this.proportions + ", " +
                "cervicalArc=" + this.cervicalArc + ", " +
                "translationX=" + this.translationX + ", " +
                "translationY=" + this.translationY + ", " +
                "toothTint=" + this.toothTint + ", " +
                "isHidden=" + this.isHidden + ")";
    }

    @Override
    public int hashCode() {
        // Same fold-and-multiply scheme as the other row classes: longs fold as x ^ (x >>> 32), a
        // null toothId counts 0, and each step multiplies by 31.
        int result = (int) (this.transformationParamsId ^ (this.transformationParamsId >>> 32));
        result = result * 31 + (int) (this.caseId ^ (this.caseId >>> 32));
        result = result * 31 + (this.toothId == null ? 0 : this.toothId.hashCode());
        // Float.hashCode uses the float's bit pattern, which agrees with the Float.equals
        // comparisons in equals.
        result = result * 31 + Float.hashCode(this.height);
        result = result * 31 + Float.hashCode(this.width);
        result = result * 31 + Float.hashCode(this.smileArc);
        result = result * 31 + Float.hashCode(this.proportions);
        result = result * 31 + Float.hashCode(this.cervicalArc);
        result = result * 31 + Float.hashCode(this.translationX);
        result = result * 31 + Float.hashCode(this.translationY);
        result = result * 31 + Float.hashCode(this.toothTint);
        result = result * 31 + (this.isHidden != false ? 1 : 0);
        return result;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DBTransformationParams)) {
            return false;
        }
        DBTransformationParams dBTransformationParams = (DBTransformationParams) other;
        if (this.transformationParamsId != dBTransformationParams.transformationParamsId) {
            return false;
        }
        if (this.caseId != dBTransformationParams.caseId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toothId, dBTransformationParams.toothId)) {
            return false;
        }
        // Comparing boxed floats uses Float.equals, so NaN equals NaN and 0.0f differs from -0.0f,
        // unlike ==.
        if (!Intrinsics.areEqual(Float.valueOf(this.height), Float.valueOf(dBTransformationParams.height))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.width), Float.valueOf(dBTransformationParams.width))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.smileArc), Float.valueOf(dBTransformationParams.smileArc))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.proportions), Float.valueOf(dBTransformationParams.proportions))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.cervicalArc), Float.valueOf(dBTransformationParams.cervicalArc))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.translationX), Float.valueOf(dBTransformationParams.translationX))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.translationY), Float.valueOf(dBTransformationParams.translationY))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.toothTint), Float.valueOf(dBTransformationParams.toothTint))) {
            return false;
        }
        return this.isHidden == dBTransformationParams.isHidden;
    }

    /**
     * No null checks are needed: toothId is the only reference field, and null is a valid value
     * for it.
     */
    public DBTransformationParams(
            long transformationParamsId,
            long caseId,
            Integer toothId,
            float height,
            float width,
            float smileArc,
            float proportions,
            float cervicalArc,
            float translationX,
            float translationY,
            float toothTint,
            boolean isHidden
    ) {
        this.transformationParamsId = transformationParamsId;
        this.caseId = caseId;
        this.toothId = toothId;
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
}
