/*
 * Enumerates the fields a case save needs filled, each mapped to the string resource of its
 * empty-field error.
 */
package app.cases.ui;

import co.gallara.smileplus.R;

public enum RequiredField {
    FirstName(R.string.save_case_error_first_name_empty),
    LastName(R.string.save_case_error_last_name_empty),
    BirthDate(R.string.save_case_error_birth_date_empty);

    public final int stringRes;

    private RequiredField(int stringRes) {
        this.stringRes = stringRes;
    }
}
