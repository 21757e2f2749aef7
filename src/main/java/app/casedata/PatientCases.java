/*
 * Pairs a stored patient row with its stored case rows, as returned by PatientDao queries.
 */
package app.casedata;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PatientCases {

    public final DBPatient patient;

    /**
     * Not null-checked by the constructor, but hashCode calls hashCode on it directly.
     */
    public final List<DBCase> cases;

    @Override
    public String toString() {
        return "PatientCases(patient=" + this.patient + ", " +
                "cases=" + this.cases + ")";
    }



    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PatientCases)) {
            return false;
        }
        PatientCases patientCases = (PatientCases) other;
        // Equality compares the patient row and then the case list element by element.
        if (!Intrinsics.areEqual(this.patient, patientCases.patient)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cases, patientCases.cases)) {
            return false;
        }
        return true;
    }

    public PatientCases(
            DBPatient patient,
            List<DBCase> cases
    ) {
        // Only the patient is checked; cases is stored as given.
        Intrinsics.checkNotNullParameter(patient, "patient");
        this.patient = patient;
        this.cases = cases;
    }

    @Override
    public int hashCode() {
        int result = this.patient.hashCode();
        result = result * 31 + this.cases.hashCode();
        return result;
    }
}
