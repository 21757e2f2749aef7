/*
 * Links the patient list's date filter to its UI in both directions. As a FilterPicker listener it
 * stores a picked range in the view model and recomputes the filtered results. As an observer it
 * renders the current DateFilter into the search date text, and clears that text when the filter
 * is null.
 */
package app.cases.ui;

import androidx.lifecycle.Observer;

import app.picker.FilterPicker;
import java.util.Date;
import kotlin.Pair;
import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.cases.PatientListView;
import kotlin.jvm.internal.Intrinsics;

public final class DateFilterObserver implements Observer, FilterPicker.Listener {
    public final PatientListView view;

    public DateFilterObserver(PatientListView patientListView) {

        this.view = patientListView;
    }

    @Override // app.picker.FilterPicker.Listener
    public void onRangeSelected(Date startDate, Date endDate) {
        PatientListViewModel viewModel = this.view.getViewModel();
        viewModel.dateRange.setValue(new DateFilter(startDate, endDate));
        // Only the first element of the new pair is recomputed; the second is carried over
        // unchanged from patientsAndCases.
        viewModel.filteredResults.setValue(new Pair<>(viewModel.filterPatients(), viewModel.patientsAndCases.getSecond()));
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object object) {
        PatientListView patientListView = this.view;
        DateFilter dateFilter = (DateFilter)object;
        Intrinsics.checkNotNullParameter(patientListView, "this$0");
        if (dateFilter == null) {
            patientListView.getBinding().searchDateText.setText(null);
        } else {
            // Both dates pass through the screen's dateFormat and fill the two arguments of the
            // selected-range string, start first.
            String string = patientListView.getString(R.string.patient_list_filter_date_selected, new Object[]{patientListView.dateFormat.format(dateFilter.startDate), patientListView.dateFormat.format(dateFilter.endDate)});
            patientListView.getBinding().searchDateText.setText(string);
        }
    }
}
