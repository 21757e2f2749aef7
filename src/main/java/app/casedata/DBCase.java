/*
 * Holds the stored row of one case as an immutable value, with equals, hashCode and toString
 * covering all thirteen fields. The four path and JSON strings are required, while note,
 * measureToothIndex and measureHeight may be null. Two rows are equal only when every field
 * matches, so the row id alone does not decide equality.
 */
package app.casedata;

import kotlin.jvm.internal.Intrinsics;

public final class DBCase {

    public final long caseId;

    public final long patientId;

    public final long timeMillis;

    public final boolean isDraft;

    /**
     * Required, like the other two image paths and keyImageInfoJson; the constructor rejects null.
     */
    public final String smileImagePath;

    public final String retractorImagePath;

    public final String generatedImagePath;

    /**
     * May be null: equals compares it null-safely and hashCode counts a null note as 0.
     */
    public final String note;

    public final String keyImageInfoJson;

    public final boolean showMeasureGrid;

    /**
     * Nullable; null and a set index give different equality and hash results.
     */
    public final Integer measureToothIndex;

    /**
     * Boxed and nullable; equals uses Float.equals, so NaN matches NaN, while 0.0f and -0.0f do
     * not match.
     */
    public final Float measureHeight;

    public final int teethTemplateIndex;


    @Override
    public String toString() {
        // The row id is printed under the label "id", not "caseId".
        return "DBCase(id=" + this.caseId + ", " +
                "patientId=" + this.patientId + ", " +
                "timeMillis=" + this.timeMillis + ", " +
                "isDraft=" + this.isDraft + ", " +
                "smileImagePath=" + this.smileImagePath + ", " +
                "retractorImagePath=" + this.retractorImagePath + ", " +
                "generatedImagePath=" + this.generatedImagePath + ", " +
                "note=" + this.note + ", " +
                "keyImageInfoJson=" + this.keyImageInfoJson + ", " +
                "showMeasureGrid=" + this.showMeasureGrid + ", " +
                "measureToothIndex=" + this.measureToothIndex + ", " +
                "measureHeight=" + this.measureHeight + ", " +
                "teethTemplateIndex=" + this.teethTemplateIndex + ")";
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DBCase)) {
            return false;
        }
        DBCase dBCase = (DBCase) other;
        if (this.caseId != dBCase.caseId) {
            return false;
        }
        if (this.patientId != dBCase.patientId) {
            return false;
        }
        if (this.timeMillis != dBCase.timeMillis) {
            return false;
        }
        if (this.isDraft != dBCase.isDraft) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals.
        if (!Intrinsics.areEqual(this.smileImagePath, dBCase.smileImagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retractorImagePath, dBCase.retractorImagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.generatedImagePath, dBCase.generatedImagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, dBCase.note)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyImageInfoJson, dBCase.keyImageInfoJson)) {
            return false;
        }
        if (this.showMeasureGrid != dBCase.showMeasureGrid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.measureToothIndex, dBCase.measureToothIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.measureHeight, dBCase.measureHeight)) {
            return false;
        }
        if (this.teethTemplateIndex != dBCase.teethTemplateIndex) {
            return false;
        }
        return true;
    }

    public DBCase(
            long caseId,
            long patientId,
            long timeMillis,
            boolean isDraft,
            String smileImagePath,
            String retractorImagePath,
            String generatedImagePath,
            String note,
            String keyImageInfoJson,
            boolean showMeasureGrid,
            Integer measureToothIndex,
            Float measureHeight,
            int teethTemplateIndex
    ) {
        // Only the four required strings are checked; the nullable fields are stored as given.
        Intrinsics.checkNotNullParameter(smileImagePath, "smileImagePath");
        Intrinsics.checkNotNullParameter(retractorImagePath, "retractorImagePath");
        Intrinsics.checkNotNullParameter(generatedImagePath, "generatedImagePath");
        Intrinsics.checkNotNullParameter(keyImageInfoJson, "keyImageInfoJson");
        this.caseId = caseId;
        this.patientId = patientId;
        this.timeMillis = timeMillis;
        this.isDraft = isDraft;
        this.smileImagePath = smileImagePath;
        this.retractorImagePath = retractorImagePath;
        this.generatedImagePath = generatedImagePath;
        this.note = note;
        this.keyImageInfoJson = keyImageInfoJson;
        this.showMeasureGrid = showMeasureGrid;
        this.measureToothIndex = measureToothIndex;


        this.measureHeight = measureHeight;
        this.teethTemplateIndex = teethTemplateIndex;
    }


    @Override
    public int hashCode() {
        // Folds each long into an int as x ^ (x >>> 32), the same as Long.hashCode; for example
        // caseId 5 gives 5, and caseId 1L << 32 gives 1. Each later field is added after
        // multiplying by 31.
        int result = (int) (this.caseId ^ (this.caseId >>> 32));
        result = result * 31 + (int) (this.patientId ^ (this.patientId >>> 32));
        result = result * 31 + (int) (this.timeMillis ^ (this.timeMillis >>> 32));
        // Booleans count as 1 or 0, and null references count as 0, matching the null-safe checks
        // in equals.
        result = result * 31 + (this.isDraft != false ? 1 : 0);
        result = result * 31 + this.smileImagePath.hashCode();
        result = result * 31 + this.retractorImagePath.hashCode();
        result = result * 31 + this.generatedImagePath.hashCode();
        result = result * 31 + (this.note == null ? 0 : this.note.hashCode());
        result = result * 31 + this.keyImageInfoJson.hashCode();
        result = result * 31 + (this.showMeasureGrid != false ? 1 : 0);
        result = result * 31 + (this.measureToothIndex == null ? 0 : this.measureToothIndex.hashCode());
        result = result * 31 + (this.measureHeight == null ? 0 : this.measureHeight.hashCode());
        result = result * 31 + this.teethTemplateIndex;
        return result;
    }
}
