/*
 * Stores and reloads the transformation settings of a case through TransformationDao, and holds
 * the three DAOs that SavePatientContinuation uses to write a patient with its cases.
 * saveTransformations writes one row per tooth plus one case-wide row whose tooth id is null.
 * loadCase reads every row of the case back and splits them on that null tooth id. A case must
 * already carry its stored caseId before saveTransformations runs, because every row is keyed by
 * that id.
 */
package app.casedata;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import mappers.CaseMappers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CaseRepository {

    /**
     * Read by SavePatientContinuation to insert the patient row before any of its cases.
     */
    public final PatientDao patientDao;

    /**
     * Read by SavePatientContinuation to insert each case row; the id it returns becomes the case
     * id for the transformations.
     */
    public final CaseDao caseDao;

    public final TransformationDao transformationParamsDao;

    /**
     * Every row takes caseData.caseId, so the caller must pass a case that already holds its
     * stored id. With per-tooth entries for teeth 3 and 7, insertAll gets three rows: the two
     * tooth rows in map iteration order, then the case-wide row, which plus appends last.
     */
    public final void saveTransformations(Case caseData) {
        // The case-wide transformation is stored without a tooth id.
        DBTransformationParams caseTransformation = CaseMappers.toDBTransformationParams(caseData.transformation, caseData.caseId, null);
        Map<Integer, TransformationParams> individualTransformations = caseData.individualTransformations;
        // Sized to the map so the per-tooth rows fit without regrowing.
        Collection toothTransformations = new ArrayList(individualTransformations.size());
        for (Map.Entry<Integer, TransformationParams> entry : individualTransformations.entrySet()) {
            toothTransformations.add(CaseMappers.toDBTransformationParams(entry.getValue(), caseData.caseId, entry.getKey()));
        }
        transformationParamsDao.insertAll(CollectionsKt.plus(toothTransformations, caseTransformation));
    }

    public final Case loadCase(Case caseData) {
        Intrinsics.checkNotNullParameter(caseData, "case");
        // The result is walked twice, once for the case-wide row and once for the tooth rows, so
        // it must support more than one iteration.
        Iterable allTransformations = this.transformationParamsDao.getByCaseId(caseData.caseId);
        Iterator iterator = allTransformations.iterator();
        Object firstMatch;
        // The case-wide transformation is the one without a tooth id.
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                DBTransformationParams params = (DBTransformationParams) element;
                if (!(params.toothId == null)) {
                    continue;
                }
                firstMatch = element;
                break;
            }
            firstMatch = null;
            break;
        }
        // Fails here if the case has no row with a null tooth id; if several such rows exist, only
        // the first one found is used.
        Intrinsics.checkNotNull(firstMatch);
        TransformationParams transformation = CaseMappers.toTransformationParams((DBTransformationParams) firstMatch);
        List toothTransformations = new ArrayList();
        Iterator filterIterator = allTransformations.iterator();

        while (filterIterator.hasNext()) {
            Object element = filterIterator.next();
            DBTransformationParams params = (DBTransformationParams) element;
            if (!(params.toothId != null ? true : false)) {
                continue;
            }
            toothTransformations.add(element);
        }
        Collection toothEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) toothTransformations, 10));

        Iterator mapIterator = toothTransformations.iterator();
        while (mapIterator.hasNext()) {
            Object entry;
            DBTransformationParams params = (DBTransformationParams) mapIterator.next();
            Integer toothId = params.toothId;
            Intrinsics.checkNotNull(toothId);
            // The tooth id was checked non-null just above, so the map has no null keys; toMap
            // keeps the last pair for a repeated tooth id. For rows with tooth ids null, 3 and 7
            // the case-wide transformation comes from the null row and the map holds keys 3 and 7.
            entry = new Pair(toothId, CaseMappers.toTransformationParams(params));
            toothEntries.add(entry);
        }
        // The result is built through Case.copy from caseData, passing the loaded case-wide
        // transformation and the tooth map.
        return Case.copy(caseData, 0L, 0L, null, 0L, null, null, null, null, transformation, MapsKt.toMap(toothEntries), null, false, null, null, 0, 31999);
    }

    public CaseRepository(
            PatientDao patientDao,
            CaseDao caseDao,
            TransformationDao transformationParamsDao
    ) {
        // All three DAOs are required; a null argument fails at construction rather than on first
        // use.
        Intrinsics.checkNotNullParameter(patientDao, "patientDao");
        Intrinsics.checkNotNullParameter(caseDao, "caseDao");
        Intrinsics.checkNotNullParameter(transformationParamsDao, "transformationParamsDao");
        this.patientDao = patientDao;
        this.caseDao = caseDao;
        this.transformationParamsDao = transformationParamsDao;
    }


}
