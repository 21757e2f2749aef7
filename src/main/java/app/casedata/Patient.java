/*
 * Holds a patient together with the full list of its cases as an immutable value. Its equals and
 * hashCode include the cases list, so two patients are equal only if their case lists are equal
 * element by element under Case.equals. SavePatientContinuation reads these fields to write the
 * patient row and then each case.
 */
package app.casedata;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Patient {

    public final long patientId;

    public final String firstName;

    public final String lastName;

    public final long birthDate;


    /**
     * Stored as the same list reference that was passed in, so later changes to that list show
     * through this object and alter its hash.
     */
    public final List<Case> cases;


    @Override
    public String toString() {
        return "Patient(id=" + this.patientId + ", " +
                "firstName=" + this.firstName + ", " +
                "lastName=" + this.lastName + ", " +
                "birthDate=" + this.birthDate + ", " +
                "cases=" + this.cases + ")";
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Patient)) {
            return false;
        }
        Patient patient = (Patient) other;
        if (this.patientId != patient.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, patient.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, patient.lastName)) {
            return false;
        }
        if (this.birthDate != patient.birthDate) {
            return false;
        }
        // Comparing the lists compares every Case in order, so this can cost as much as comparing
        // all case data.
        if (!Intrinsics.areEqual(this.cases, patient.cases)) {
            return false;
        }
        return true;
    }

    public Patient(
            long patientId,
            String firstName,
            String lastName,
            long birthDate,
            List<Case> cases
    ) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        // Names and the list are required; an empty list is allowed.
        Intrinsics.checkNotNullParameter(cases, "cases");
        this.patientId = patientId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.cases = cases;
    }


    @Override
    public int hashCode() {
        int result = (int) (this.patientId ^ (this.patientId >>> 32));
        result = result * 31 + this.firstName.hashCode();
        result = result * 31 + this.lastName.hashCode();
        result = result * 31 + (int) (this.birthDate ^ (this.birthDate >>> 32));
        // Recomputed over the whole case list on every call; nothing is cached.
        result = result * 31 + this.cases.hashCode();
        return result;
    }
}
