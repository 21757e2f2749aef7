/*
 * Holds the stored row of one patient as an immutable value with equals, hashCode and toString
 * over its four fields. Both names are required; the patient id and birth date are plain longs.
 */
package app.casedata;

import kotlin.jvm.internal.Intrinsics;

public final class DBPatient {

    public final long patientId;

    public final String firstName;

    public final String lastName;

    public final long birthDate;


    @Override
    public String toString() {
        // The row id is printed under the label "id".
        return "DBPatient(id=" + this.patientId + ", " +
                "firstName=" + this.firstName + ", " +
                "lastName=" + this.lastName + ", " +
                "birthDate=" + this.birthDate + ")";
    }



    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DBPatient)) {
            return false;
        }
        DBPatient dBPatient = (DBPatient) other;
        if (this.patientId != dBPatient.patientId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, dBPatient.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, dBPatient.lastName)) {
            return false;
        }
        if (this.birthDate != dBPatient.birthDate) {
            return false;
        }
        return true;
    }

    public DBPatient(
            long patientId,
            String firstName,
            String lastName,
            long birthDate
    ) {
        // A null name fails here, which keeps the unguarded hashCode calls on both names from
        // failing later.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.patientId = patientId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
    }


    @Override
    public int hashCode() {
        // Each long folds to an int as x ^ (x >>> 32); for example birthDate 1L << 32 contributes
        // 1.
        int result = (int) (this.patientId ^ (this.patientId >>> 32));
        result = result * 31 + this.firstName.hashCode();
        result = result * 31 + this.lastName.hashCode();
        result = result * 31 + (int) (this.birthDate ^ (this.birthDate >>> 32));
        return result;
    }
}
