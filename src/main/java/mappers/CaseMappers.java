/*
 * Converts cases, patients and transformation settings between their stored row classes and their
 * app objects, with one static method per direction. Each method is a plain field-by-field mapping
 * that reads and stores nothing else. A case's transformations are converted separately through
 * the two params methods. The draft flag crosses only one way: it is an argument when a case is
 * written, and toCase does not read it back.
 */
package mappers;

import app.casedata.Case;
import app.casedata.DBCase;
import app.casedata.DBPatient;
import app.casedata.DBTransformationParams;
import app.casedata.Patient;
import app.casedata.TransformationParams;

import java.util.List;

import kotlin.collections.MapsKt;

/**
 * Converts between the stored rows and the case, patient and transformation objects.
 */
public final class CaseMappers {

    /**
     * The transformations are left at their defaults; the repository loads them from their rows.
     * idJob is not stored, so it comes back null.
     */
    public static Case toCase(DBCase dbCase) {
        return new Case(dbCase.caseId, dbCase.patientId, null, dbCase.timeMillis, dbCase.smileImagePath,
                dbCase.retractorImagePath, dbCase.generatedImagePath, dbCase.note, new TransformationParams(),
                MapsKt.emptyMap(), dbCase.keyImageInfoJson, dbCase.showMeasureGrid, dbCase.measureToothIndex,
                dbCase.measureHeight, dbCase.teethTemplateIndex);
    }

    /**
     * Callers must pass only cases of this patient; no matching by patientId happens here.
     */
    public static Patient toPatientCases(DBPatient dbPatient, List<Case> cases) {
        return new Patient(dbPatient.patientId, dbPatient.firstName, dbPatient.lastName, dbPatient.birthDate, cases);
    }

    /**
     * patientId and isDraft come only from the arguments, not from caseData, so the caller decides
     * which patient owns the stored row.
     */
    public static DBCase toDBCase(Case caseData, boolean isDraft, long patientId) {
        return new DBCase(caseData.caseId, patientId, caseData.timeMillis, isDraft, caseData.smileImagePath,
                caseData.retractorImagePath, caseData.generatedImagePath, caseData.note, caseData.keyImageInfoJson,
                caseData.showMeasureGrid, caseData.measureToothIndex, caseData.measureHeight,
                caseData.teethTemplateIndex);
    }

    /**
     * A null toothId marks the case-wide row.
     */
    public static DBTransformationParams toDBTransformationParams(TransformationParams params, long caseId, Integer toothId) {
        // params.id becomes the row's id, and toTransformationParams reads transformationParamsId
        // back into id, so an id survives a round trip.
        return new DBTransformationParams(params.id, caseId, toothId, params.height, params.width, params.smileArc,
                params.proportions, params.cervicalArc, params.translationX, params.translationY, params.toothTint,
                params.isHidden);
    }

    /**
     * The row's caseId and toothId do not carry over into TransformationParams; read them from the
     * row when the owning tooth matters.
     */
    public static TransformationParams toTransformationParams(DBTransformationParams row) {
        return new TransformationParams(row.transformationParamsId, row.height, row.width, row.smileArc,
                row.proportions, row.cervicalArc, row.translationX, row.translationY, row.toothTint, row.isHidden);
    }
}
