/*
 * Builds a repository over the Robolectric app's database, then drives the patient list view
 * model, the list adapter and the save screen's view model directly with four fixed patients. Each
 * patient holds one case at a whole or half day count after the epoch. Inputs are set on the view
 * models and their output is read back at once, with no waiting in between. The repository only
 * has to exist for the view model constructors, because no test here writes to it.
 */
package app.cases.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.casedata.Case;
import app.casedata.CaseCache;
import app.casedata.CaseRepository;
import app.casedata.CaseRepositoryFactory;
import app.casedata.Patient;
import app.casedata.PatientCache;
import app.casedata.TransformationParams;
import app.injection.CaseDaoProvider;
import app.injection.DatabaseProvider;
import app.injection.PatientDaoProvider;
import app.injection.TransformationDaoProvider;
import co.gallara.smileplus.data.db.AppDatabase;
import dagger.internal.DoubleCheck;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Provider;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The name search and date filter of the patient list, and the patient search of the save screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CaseFilterTest {
    /**
     * Milliseconds in one day. Case times below count in it from the epoch, so 10 * DAY + DAY / 2
     * is noon UTC of the tenth day.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private CaseRepository repository;
    /**
     * Ada's and Alan's cases sit half a day into their day, so the date range is checked on a
     * moment inside it. Grace's and Linus's cases sit on midnight.
     */
    private final Patient ada = patient("Ada", "Byron", 10 * DAY + DAY / 2);
    private final Patient alan = patient("Alan", "Turing", 20 * DAY + DAY / 2);
    private final Patient grace = patient("Grace", "Hopper", 30 * DAY);
    private final Patient linus = patient("Linus", "Pauling", 40 * DAY);

    /**
     * Each patient gets exactly one case at caseTime, so the date filter and the month grouping
     * each have a single time per patient to work with.
     */
    private static Patient patient(String first, String last, long caseTime) {
        Case caseData = new Case(0L, 0L, null, caseTime, "s.jpg", "r.jpg", "g.jpg", null, new TransformationParams(),
                Collections.emptyMap(), "{}", false, null, null, 0);
        return new Patient(0L, first, last, 0L, Collections.singletonList(caseData));
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // DoubleCheck memoises the provider, so the three DAO providers below share one database
        // instance instead of each opening their own.
        Provider<AppDatabase> database = DoubleCheck.provider(new DatabaseProvider(() -> context));
        repository = (CaseRepository) new CaseRepositoryFactory(new PatientDaoProvider(database),
                new CaseDaoProvider(database), new TransformationDaoProvider(database)).get();
    }

    @Test
    public void patientListFiltersByNameAndByDaysOfTheRange() {
        PatientListViewModel viewModel = new PatientListViewModel(repository, new CaseCache(), new PatientCache());
        // Set directly rather than loaded, so filterPatients works on exactly these two patients
        // and an empty second list.
        viewModel.patientsAndCases = new Pair<>(Arrays.asList(ada, alan), Collections.emptyList());

        // Padded and upper case, so this only finds Ada if the match trims the query and ignores
        // case. It matches on her last name.
        viewModel.searchQuery.setValue(" BYRON ");
        assertEquals(Collections.singletonList(ada), viewModel.filterPatients());

        // The picked range runs from the start day's first moment to the end day's last.
        viewModel.searchQuery.setValue(null);
        // Day 20 from its first millisecond to 21 * DAY - 1, its last. Alan's case at 20.5 days
        // falls inside it and Ada's at 10.5 does not.
        viewModel.dateRange.setValue(new DateFilter(new Date(20 * DAY), new Date(21 * DAY - 1)));
        assertEquals(Collections.singletonList(alan), viewModel.filterPatients());
    }

    @Test
    public void patientListGroupsPatientsUnderTheMonthOfTheirNewestCase() {
        Case january = ada.cases.get(0);
        // A second case at day 70, later than her first at 10.5. Ada's entry has to move to day
        // 70's month even though her older case predates Alan's.
        Case march = Case.copy(january, 0L, 0L, null, 70 * DAY, null, null, null, null, null, null, null, false, null, null, 0, 32759);
        Patient both = new Patient(0L, "Ada", "Byron", 0L, Arrays.asList(january, march));
        PatientListAdapter adapter = new PatientListAdapter(RuntimeEnvironment.getApplication());
        adapter.updateItems(Arrays.asList(alan, both), Collections.emptyList());

        // Newest month first: day 70's section with Ada, then day 20's section with Alan. The
        // headers use the adapter's own monthFormat, so the expectation follows whatever format
        // and locale it uses.
        List<ListItem> expected = Arrays.asList(new ListItem.SectionItem(adapter.monthFormat.format(new Date(70 * DAY))),
                new ListItem.PatientItem(both), new ListItem.SectionItem(adapter.monthFormat.format(new Date(20 * DAY))),
                new ListItem.PatientItem(alan));
        assertEquals(expected, adapter.items);
    }

    @Test
    public void saveScreenSearchShowsThreePatientsOnFocusAndMatchesNames() {
        SaveCaseViewModel viewModel = new SaveCaseViewModel(repository, new CaseCache(), new PatientCache());
        viewModel.allPatients = Arrays.asList(ada, alan, grace, linus);

        // An empty query with focus lists the first three patients in order, leaving out Linus,
        // and turns the filter on.
        viewModel.filterCases("", true);
        assertEquals(Arrays.asList(ada, alan, grace), viewModel.filteredPatients.getValue());
        assertEquals(true, viewModel.filterEnabled.getValue());

        // A blank query without focus empties the list and turns the filter off, so whitespace
        // alone never counts as a search.
        viewModel.filterCases(" ", false);
        assertEquals(Collections.emptyList(), viewModel.filteredPatients.getValue());
        assertEquals(false, viewModel.filterEnabled.getValue());

        // "ING" matches the last names Turing and Pauling in list order. The match ignores case
        // and finds the text inside a name, not only at its start.
        viewModel.filterCases("ING", false);
        List<Patient> found = viewModel.filteredPatients.getValue();
        assertEquals(Arrays.asList(alan, linus), found);
    }
}
