/*
 * Models the rows of the patient list as three row kinds: patient, draft case and section header.
 * Each is tagged with a fixed integer kind that the adapter uses as its view type: 0 for patients,
 * 1 for drafts, 2 for headers. Each subclass compares, hashes and prints by its single field, so
 * two rows with equal contents are equal.
 */
package app.cases.ui;

import app.casedata.Case;
import app.casedata.Patient;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListItem {
    public static final class PatientItem extends ListItem {
        public final Patient patient;

        public PatientItem(Patient patient) {
            // Kind 0 gets the same patient row layout as drafts in the adapter's
            // onCreateViewHolder.
            super(0, null);
            this.patient = patient;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PatientItem)) {
                return false;
            }
            PatientItem patientItem = (PatientItem) o;

            return (Intrinsics.areEqual(this.patient, patientItem.patient));
        }

        @Override
        public int hashCode() {
            return this.patient.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("PatientItem(patient=");
            sb.append(this.patient);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class DraftItem extends ListItem {
        public final Case draft;

        public DraftItem(Case draft) {
            super(1, null);
            // Drafts reject a null case up front, while the other two row kinds store their field
            // without a check.
            Intrinsics.checkNotNullParameter(draft, "draft");
            this.draft = draft;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DraftItem)) {
                return false;
            }
            DraftItem draftItem = (DraftItem) o;

            return (Intrinsics.areEqual(this.draft, draftItem.draft));
        }

        @Override
        public int hashCode() {
            return this.draft.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("DraftItem(draft=");
            sb.append(this.draft);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class SectionItem extends ListItem {
        public final String title;

        public SectionItem(String title) {
            // Kind 2 is the only kind that gets the section-header layout in the adapter.
            super(2, null);
            this.title = title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SectionItem)) {
                return false;
            }
            SectionItem sectionItem = (SectionItem) o;

            return Intrinsics.areEqual(this.title, sectionItem.title);
        }

        @Override
        public int hashCode() {
            return this.title.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("SectionItem(title=");
            sb.append(this.title);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Fixed per subclass and returned directly as the RecyclerView view type, so these values must
     * match the cases handled in PatientListAdapter.onCreateViewHolder.
     */
    public final int kind;

    /**
     * The marker parameter is ignored; every subclass passes null.
     */
    public ListItem(int kind, DefaultConstructorMarker marker) {
        this.kind = kind;
    }
}
