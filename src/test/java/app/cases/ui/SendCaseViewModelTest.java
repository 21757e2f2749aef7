/*
 * Runs the send screen's view model through saveCase against the app database built by the app's
 * providers. setUp wires the shared Backend object and gives the view model a current case whose
 * two photos are small files in the cache directory. The state and the started share intent are
 * read right after saveCase returns. The database writes are polled with awaitRows, because the
 * save inserts its rows one after another. One test saves with a patient and shares; the other has
 * no patient, so the case becomes a draft and the send-view preference keeps its default.
 */
package app.cases.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.Backend;
import app.casedata.Case;
import app.casedata.CaseCache;
import app.casedata.CaseRepository;
import app.casedata.CaseRepositoryFactory;
import app.casedata.GetDraftsCoroutine;
import app.casedata.GetPatientsCoroutine;
import app.casedata.Patient;
import app.casedata.PatientCache;
import app.casedata.TransformationParams;
import app.injection.CaseDaoProvider;
import app.injection.DatabaseProvider;
import app.injection.PatientDaoProvider;
import app.injection.TransformationDaoProvider;
import app.editor.support.OnboardingViewModel;
import app.preferences.CasePreferences;
import app.preferences.OnboardingViewPreferences;
import backend.SmileAnalysis;
import com.google.gson.Gson;
import co.gallara.smileplus.data.db.AppDatabase;
import dagger.internal.DoubleCheck;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The send screen's save step: images copied, the case stored with its patient or as a draft. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SendCaseViewModelTest {
    private Activity activity;
    private Provider<AppDatabase> database;
    private CaseRepository repository;
    private SendCaseViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // A set-up Activity is needed because saveCase takes it. The test reads the share intent
        // from its shadow and uses its cache and files directories.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // DoubleCheck keeps one database per test, shared by the three DAO providers and closed in
        // tearDown.
        database = DoubleCheck.provider(new DatabaseProvider(() -> activity.getApplicationContext()));
        repository = (CaseRepository) new CaseRepositoryFactory(new PatientDaoProvider(database),
                new CaseDaoProvider(database), new TransformationDaoProvider(database)).get();
        // The preferences file name is the one the tests read back for the show_send_view flag.
        viewModel = new SendCaseViewModel(repository,
                new CasePreferences(activity.getSharedPreferences("preferences_cases", 0)), new CaseCache(), new PatientCache(),
                () -> new OnboardingViewModel(new OnboardingViewPreferences(activity.getSharedPreferences("p", 0)), new CaseCache(), Backend.clients));
        Backend.INSTANCE.wire();
        // Both photos are real three-byte files, so saveCase has something to copy. The generated
        // image is passed to saveCase itself.
        viewModel.currentCase = new Case(0L, 0L, "jobs/1", 5L, image("smile.jpg"), image("retractor.jpg"), null, null,
                new TransformationParams(), Collections.emptyMap(), keyImageInfos(), false, null, null, 0);
        viewModel.noteLiveData.setValue("note");
    }

    @After
    public void tearDown() {
        // setUp opens a new database for every test, so every test closes it here.
        database.get().close();
    }

    /** The key image infos the stand-in answers for two photos, as the design report reads them. */
    private static String keyImageInfos() throws Exception {
        // One blank 400 x 400 image serves as both photos.
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        return new Gson().toJson(SmileAnalysis.keyImageInfos(image, image));
    }

    private String image(String name) throws Exception {
        // Written into the cache directory, so the tests can tell that the saved paths point into
        // files/case-images instead.
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file.getPath();
    }

    /**
     * Waits for the save launched on the view model's scope to reach the database; the save inserts
     * patient, case and transformation rows one after another, so a read in between finds a patient
     * without its case or a case without its transformation row, and is tried again.
     */
    @SuppressWarnings("unchecked")
    private <T> List<T> awaitRows(Function2<Object, Object, Object> query) throws Exception {
        // At most 100 tries, 50 ms apart, which is about five seconds before the save counts as
        // failed.
        for (int i = 0; i < 100; i++) {
            try {
                // runBlocking on the IO dispatcher runs the suspend query off the main thread and
                // blocks until it returns. The unchecked cast assumes the query yields a list.
                List<T> rows = (List<T>) BuildersKt.runBlocking(Dispatchers.getIO(), query);
                // An empty result, or a patient whose case row has not arrived yet, means the save
                // is still under way.
                if (!rows.isEmpty() && !(rows.get(0) instanceof Patient && ((Patient) rows.get(0)).cases.isEmpty())) {
                    return rows;
                }
            } catch (NullPointerException partial) {
                // a case read before its transformation row
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing saved");
    }

    @Test
    public void sentCaseIsSavedWithItsPatientAndShared() throws Exception {
        // The patient has no cases yet, so the saved case is expected to become its first.
        viewModel.patient = new Patient(0L, "Ada", "Byron", 1000L, Collections.emptyList());
        // With dontAskAgain set, the save is expected to turn show_send_view off, which is
        // asserted below.
        viewModel.dontAskAgain.setValue(true);

        viewModel.saveCase(activity, image("generated.jpg"), SendState.DoneSent);

        assertEquals(SendState.DoneSent, viewModel.stateLiveData.getValue());
        assertFalse(activity.getSharedPreferences("preferences_cases", 0).getBoolean("show_send_view", true));
        // The started intent carries the share under EXTRA_INTENT. Its text is the note, and its
        // stream is a content URI from the app's file provider authority.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("note", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("co.gallara.smileplus.fileprovider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        List<Patient> patients = awaitRows(new GetPatientsCoroutine(repository, null));
        Case saved = patients.get(0).cases.get(0);
        // Joined into one string, so a single assertion checks both the patient's name and the
        // note stored on its case.
        assertEquals("Ada note", patients.get(0).firstName + " " + saved.note);
        File images = new File(activity.getFilesDir(), "case-images");
        // All three images, including the generated one passed to saveCase, must have been copied
        // into files/case-images and must exist there.
        for (String path : new String[]{saved.smileImagePath, saved.retractorImagePath, saved.generatedImagePath}) {
            assertEquals(images, new File(path).getParentFile());
            assertTrue(new File(path).exists());
        }
    }

    @Test
    public void caseWithoutPatientIsSavedAsDraft() throws Exception {
        // No patient is set, so the case is stored as a draft. dontAskAgain is untouched, so
        // show_send_view keeps its default of true.
        viewModel.saveCase(activity, image("generated.jpg"), SendState.DoneSaved);

        List<Case> drafts = awaitRows(new GetDraftsCoroutine(repository, null));
        assertEquals("note", drafts.get(0).note);
        assertTrue(activity.getSharedPreferences("preferences_cases", 0).getBoolean("show_send_view", true));
    }
}
