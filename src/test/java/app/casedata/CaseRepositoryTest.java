/*
 * Saves patients, cases and drafts through CaseRepository into a Room database from the app's
 * provider, then reads them back field by field. DoubleCheck makes the repository's three DAOs and
 * tearDown share one database, which is closed after each test. Repository calls are suspend
 * lambda objects driven from Java by runBlocking on the IO dispatcher. The last test checks the
 * copy and constructor masks without touching the database.
 */
package app.casedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.injection.CaseDaoProvider;
import app.injection.DatabaseProvider;
import app.injection.PatientDaoProvider;
import app.injection.TransformationDaoProvider;
import co.gallara.smileplus.data.db.AppDatabase;
import dagger.internal.DoubleCheck;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CaseRepositoryTest {
    private Provider<AppDatabase> database;
    private CaseRepository repository;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // DoubleCheck.provider caches the first get(); without it each DAO provider and tearDown
        // could get a different database.
        database = DoubleCheck.provider(new DatabaseProvider(() -> context));
        repository = (CaseRepository) new CaseRepositoryFactory(new PatientDaoProvider(database),
                new CaseDaoProvider(database), new TransformationDaoProvider(database)).get();
    }

    @After
    public void tearDown() {
        database.get().close();
    }

    /** Runs a repository body off the main thread, as the repository's callers do. */
    private static Object run(Function2<Object, Object, Object> body) throws InterruptedException {
        // Blocks the test thread until body finishes on the IO dispatcher and returns its result
        // for the caller to cast.
        return BuildersKt.runBlocking(Dispatchers.getIO(), body);
    }

    /** The params with the row id cleared (mask 1022 takes every field but the id). */
    private static TransformationParams withoutId(TransformationParams params) {
        // 1022 is 1111111110 in binary: set bits 1 to 9 keep the source's nine values and the
        // clear bit 0 takes the 0L passed, so a saved row compares equal to unsaved params.
        return TransformationParams.copy(params, 0L, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, false, 1022);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void patientWithCaseIsSavedAndReadBack() throws Exception {
        // Every field holds a distinct non-default value, so a column saved or read into the wrong
        // place fails the comparisons.
        TransformationParams wide = new TransformationParams(0L, 1.1F, 0.9F, 1.2F, 1F, 0.8F, 4F, -2F, 0.3F, false);
        TransformationParams tooth = new TransformationParams(0L, 1.05F, 1F, 1F, 1F, 1F, 0F, 1.5F, 0F, true);
        // The case enters with patient id 0, and the check below shows that saving gives it the
        // patient's stored id.
        Case caseData = new Case(0L, 0L, "jobs/1", 1700000000000L, "smile.jpg", "retractor.jpg", "generated.jpg",
                "note", wide, Collections.singletonMap(11, tooth), "{}", true, 3, 9.5F, 2);
        run(new SavePatientContinuation(repository,
                new Patient(0L, "Ada", "Byron", 1000L, Collections.singletonList(caseData)), null));

        List<Patient> patients = (List<Patient>) run(new GetPatientsCoroutine(repository, null));
        assertEquals(1, patients.size());
        Patient patient = patients.get(0);
        assertEquals("Ada Byron 1000", patient.firstName + " " + patient.lastName + " " + patient.birthDate);
        Case saved = patient.cases.get(0);
        assertEquals(patient.patientId, saved.patientId);
        assertEquals("generated.jpg note 9.5 2", saved.generatedImagePath + " " + saved.note + " "
                + saved.measureHeight + " " + saved.teethTemplateIndex);
        // Row ids are assigned on save, so transformations are compared with the id cleared.
        assertEquals(wide, withoutId(saved.transformation));
        assertEquals(Collections.singleton(11), saved.individualTransformations.keySet());
        assertEquals(tooth, withoutId(saved.individualTransformations.get(11)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void draftIsSavedAndListed() throws Exception {
        Case draft = new Case(0L, 0L, null, 5L, "s.jpg", "r.jpg", "g.jpg", null, new TransformationParams(),
                Collections.emptyMap(), "{}", false, null, null, 0);
        run(new SaveCaseCoroutine(repository, draft, null));

        List<Case> drafts = (List<Case>) run(new GetDraftsCoroutine(repository, null));
        assertEquals(1, drafts.size());
        assertEquals("g.jpg", drafts.get(0).generatedImagePath);
        // Saved as null, so it must read back as null rather than a default such as 0.
        assertNull(drafts.get(0).measureToothIndex);
        assertEquals(new TransformationParams(), withoutId(drafts.get(0).transformation));
    }

    @Test
    public void maskKeepsTheGivenValueWhereItsBitIsClear() {
        TransformationParams wide = new TransformationParams(0L, 1.1F, 0.9F, 1.2F, 1F, 0.8F, 4F, -2F, 0.3F, false);
        // The extra final int acts as the mask: with 0 no bit is set, so every given value is
        // used.
        Case made = new Case(0L, 0L, "jobs/1", 5L, "s.jpg", "r.jpg", "g.jpg", null, wide,
                Collections.singletonMap(11, wide), "{}", false, null, null, 0, 0);
        assertEquals(wide, made.transformation);
        assertEquals(Collections.singletonMap(11, wide), made.individualTransformations);

        // 0x7FFF sets bits 0 to 14, and clearing 0x4 (bit 2, idJob) and 0x400 (bit 10,
        // keyImageInfoJson) takes only those two arguments, so generatedImagePath stays g.jpg
        // despite the null passed.
        Case copied = Case.copy(made, 0L, 0L, "jobs/2", 0L, null, null, null, null, null, null, "[]",
                false, null, null, 0, 0x7FFF & ~0x4 & ~0x400);
        assertEquals("jobs/2 [] g.jpg", copied.idJob + " " + copied.keyImageInfoJson + " " + copied.generatedImagePath);
    }
}
