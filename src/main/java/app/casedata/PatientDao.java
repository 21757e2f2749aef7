/*
 * Reads patients with their cases and inserts patient rows.
 */
package app.casedata;

import java.util.List;

public interface PatientDao {

    public abstract List<PatientCases> getAllPatientCases();

    public abstract PatientCases getPatientCasesById(long patientId);


    /**
     * The returned long is used as the patient id for every case that SavePatientContinuation then
     * stores.
     */
    public abstract long insertPatient(DBPatient dbPatient);

}
