/*
 * Immutable record of one case: its ids, a job id, a timestamp, three image paths, a note, one
 * overall transformation plus transformations keyed by integer, key image info as JSON, and
 * measurement-grid settings. The second constructor resets chosen arguments to defaults by mask
 * bits and then delegates to the first. The static copy mixes fields of an existing case with new
 * arguments under the same bit layout. equals, hashCode and toString all cover the same fifteen
 * fields in declaration order, so two cases are equal exactly when every field matches.
 */
package app.casedata;

import java.util.Map;
import java.util.Objects;
import kotlin.collections.MapsKt;
import util.HashUtil;

/**
 * Holds the image paths of a case and the transformations applied to its image.
 */
public final class Case {
    public final long caseId;
    public final long patientId;
    public final String idJob;
    public final long timeMillis;
    public final String smileImagePath;
    public final String retractorImagePath;
    public final String generatedImagePath;
    public final String note;
    /**
     * Must be non-null for hashCode, which calls its hashCode directly; equals and toString accept
     * null.
     */
    public final TransformationParams transformation;
    /**
     * Stored by reference, so later changes to the caller's map show through equals and hashCode.
     * Like transformation, it must be non-null for hashCode.
     */
    public final Map<Integer, TransformationParams> individualTransformations;
    /**
     * Nullable JSON text, kept and compared as a string rather than parsed.
     */
    public final String keyImageInfoJson;
    public final boolean showMeasureGrid;
    /**
     * Boxed so it can be null; equality uses Integer.equals, and a null adds 0 to the hash.
     */
    public final Integer measureToothIndex;
    /**
     * Compared with Float.equals, which matches by bits: NaN equals NaN, while 0.0f and -0.0f
     * differ.
     */
    public final Float measureHeight;
    /**
     * Plain int, so it can never be null; the defaulting constructor's bit 0x4000 resets it to 0.
     */
    public final int teethTemplateIndex;

    /**
     * Stores every argument as given, with no checks; nullability rules come only from how equals
     * and hashCode read the fields.
     */
    public Case(long caseId, long patientId, String idJob, long timeMillis, String smileImagePath,
                String retractorImagePath, String generatedImagePath, String note,
                TransformationParams transformation,
                Map<Integer, TransformationParams> individualTransformations,
                String keyImageInfoJson,
                boolean showMeasureGrid, Integer measureToothIndex, Float measureHeight,
                int teethTemplateIndex) {
        this.caseId = caseId;
        this.patientId = patientId;
        this.idJob = idJob;
        this.timeMillis = timeMillis;
        this.smileImagePath = smileImagePath;
        this.retractorImagePath = retractorImagePath;
        this.generatedImagePath = generatedImagePath;
        this.note = note;
        this.transformation = transformation;
        this.individualTransformations = individualTransformations;
        this.keyImageInfoJson = keyImageInfoJson;
        this.showMeasureGrid = showMeasureGrid;
        this.measureToothIndex = measureToothIndex;
        this.measureHeight = measureHeight;
        this.teethTemplateIndex = teethTemplateIndex;
    }

    // Each bit set in mask replaces the matching argument by its default value.
    public Case(long caseId, long patientId, String idJob, long timeMillis, String smileImagePath,
                String retractorImagePath, String generatedImagePath, String note,
                TransformationParams transformation,
                Map<Integer, TransformationParams> individualTransformations,
                String keyImageInfoJson,
                boolean showMeasureGrid, Integer measureToothIndex, Float measureHeight,
                int teethTemplateIndex, int mask) {
        // Bits follow parameter order, from 0x1 for caseId up to 0x4000 for teethTemplateIndex.
        // Only 0x1, 0x2, 0x80, 0x100, 0x200 and 0x800 to 0x4000 are tested here. idJob,
        // timeMillis, the three image paths and keyImageInfoJson always pass through as given.
        // With 0x100 set, transformation is a new TransformationParams of zeros, false and 1023.
        // With 0x200 set, individualTransformations is an empty map.
        this((mask & 1) != 0 ? 0L : caseId,
                (mask & 2) != 0 ? 0L : patientId,
                idJob, timeMillis, smileImagePath, retractorImagePath, generatedImagePath,
                (mask & 0x80) != 0 ? null : note,
                (mask & 0x100) != 0
                        ? new TransformationParams(0L, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 1023)
                        : transformation,
                (mask & 0x200) != 0 ? MapsKt.emptyMap() : individualTransformations,
                keyImageInfoJson,
                (mask & 0x800) != 0 ? false : showMeasureGrid,
                (mask & 0x1000) != 0 ? null : measureToothIndex,
                (mask & 0x2000) != 0 ? null : measureHeight,
                (mask & 0x4000) != 0 ? 0 : teethTemplateIndex);
    }

    // Each bit set in mask takes the matching field from the given case instead of the argument.
    public static Case copy(Case from, long caseId, long patientId, String idJob,
                            long timeMillis, String smileImagePath, String retractorImagePath,
                            String generatedImagePath, String note, TransformationParams transformation,
                            Map<Integer, TransformationParams> individualTransformations,
                            String keyImageInfoJson,
                            boolean showMeasureGrid, Integer measureToothIndex,
                            Float measureHeight, int teethTemplateIndex, int mask) {
        // Each ternary reads from only when its bit is set, so with mask 0 the source case is
        // never read and may be null. Example: mask 0x7FFE keeps every field of from except
        // caseId, which comes from the caseId argument; mask 0x7FFF returns a field-for-field
        // duplicate. Unlike the defaulting constructor, all fifteen bits up to 0x4000 are honoured
        // here.
        return new Case(
                (mask & 1) != 0 ? from.caseId : caseId,
                (mask & 2) != 0 ? from.patientId : patientId,
                (mask & 4) != 0 ? from.idJob : idJob,
                (mask & 8) != 0 ? from.timeMillis : timeMillis,
                (mask & 0x10) != 0 ? from.smileImagePath : smileImagePath,
                (mask & 0x20) != 0 ? from.retractorImagePath : retractorImagePath,
                (mask & 0x40) != 0 ? from.generatedImagePath : generatedImagePath,
                (mask & 0x80) != 0 ? from.note : note,
                (mask & 0x100) != 0 ? from.transformation : transformation,
                (mask & 0x200) != 0 ? from.individualTransformations : individualTransformations,
                (mask & 0x400) != 0 ? from.keyImageInfoJson : keyImageInfoJson,
                (mask & 0x800) != 0 ? from.showMeasureGrid : showMeasureGrid,
                (mask & 0x1000) != 0 ? from.measureToothIndex : measureToothIndex,
                (mask & 0x2000) != 0 ? from.measureHeight : measureHeight,
                (mask & 0x4000) != 0 ? from.teethTemplateIndex : teethTemplateIndex
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof Case)) {
            return false;
        }
        Case that = (Case) other;
        // Primitives compare with ==, objects with Objects.equals, which treats two nulls as
        // equal; the order only affects how soon a mismatch stops the chain.
        return caseId == that.caseId
                && patientId == that.patientId
                && Objects.equals(idJob, that.idJob)
                && timeMillis == that.timeMillis
                && Objects.equals(smileImagePath, that.smileImagePath)
                && Objects.equals(retractorImagePath, that.retractorImagePath)
                && Objects.equals(generatedImagePath, that.generatedImagePath)
                && Objects.equals(note, that.note)
                && Objects.equals(transformation, that.transformation)
                && Objects.equals(individualTransformations, that.individualTransformations)
                && Objects.equals(keyImageInfoJson, that.keyImageInfoJson)
                && showMeasureGrid == that.showMeasureGrid
                && Objects.equals(measureToothIndex, that.measureToothIndex)
                && Objects.equals(measureHeight, that.measureHeight)
                && teethTemplateIndex == that.teethTemplateIndex;
    }

    @Override
    public int hashCode() {
        // Each long is folded to int by xoring its high and low halves, then terms are combined as
        // hash*31 + next in field order, with int overflow wrapping silently. Example: caseId 1,
        // patientId 2, idJob null gives ((1*31 + 2)*31 + 0)*31 = 31713.
        int hash = (((int) (caseId ^ caseId >>> 32) * 31 + (int) (patientId ^ patientId >>> 32)) * 31
                + (idJob == null ? 0 : idJob.hashCode())) * 31;
        // timeMillis is added and the sum multiplied by 31 before the running hash, the path and
        // the multiplier go to HashUtil.combineString; the next two paths continue the same chain.
        hash = HashUtil.combineString(smileImagePath, (hash + (int) (timeMillis ^ timeMillis >>> 32)) * 31, 31);
        hash = HashUtil.combineString(retractorImagePath, hash, 31);
        hash = HashUtil.combineString(generatedImagePath, hash, 31);
        // A null note contributes 0 before the multiply by 31.
        hash = (hash + (note == null ? 0 : note.hashCode())) * 31;
        // Dereferenced without a null check, so a case with a null transformation throws
        // NullPointerException here.
        hash = (transformation.hashCode() + hash) * 31;
        // Map.hashCode sums entry hashes, so the result does not depend on iteration order.
        hash = (individualTransformations.hashCode() + hash) * 31;
        hash = HashUtil.combineString(keyImageInfoJson, hash, 31);
        // The flag adds 1 or 0, not Boolean.hashCode's 1231 or 1237.
        hash = (hash + (showMeasureGrid ? 1 : 0)) * 31;
        hash = (hash + (measureToothIndex == null ? 0 : measureToothIndex.hashCode())) * 31;
        // teethTemplateIndex is added last without a trailing multiply, closing the chain.
        return (hash + (measureHeight == null ? 0 : measureHeight.hashCode())) * 31 + teethTemplateIndex;
    }

    @Override
    public String toString() {
        // caseId is labelled id; null fields print as the text null, and the transformation and
        // map use their own toString.
        return new StringBuilder("Case(id=").append(caseId)
                .append(", patientId=").append(patientId)
                .append(", idJob=").append(idJob)
                .append(", timeMillis=").append(timeMillis)
                .append(", smileImagePath=").append(smileImagePath)
                .append(", retractorImagePath=").append(retractorImagePath)
                .append(", generatedImagePath=").append(generatedImagePath)
                .append(", note=").append(note)
                .append(", transformation=").append(transformation)
                .append(", individualTransformations=").append(individualTransformations)
                .append(", keyImageInfoJson=").append(keyImageInfoJson)
                .append(", showMeasureGrid=").append(showMeasureGrid)
                .append(", measureToothIndex=").append(measureToothIndex)
                .append(", measureHeight=").append(measureHeight)
                .append(", teethTemplateIndex=").append(teethTemplateIndex)
                .append(')').toString();
    }
}
