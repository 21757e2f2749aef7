/*
 * Backs the send-case screen: it holds the case being sent, its patient, the screen's LiveData
 * streams, and saveCase, which finishes the case. saveCase stores the note and image path on the
 * case, launches a coroutine that reports the design through a fresh editor model, copies the
 * case's three images into the app's case-images folder and registers each with
 * FileHelpers.scanFile, then launches a second coroutine that saves the patient and case through
 * the repository. It then sets the new state and, for DoneSent, shares the case. currentCase must
 * be set before saveCase runs.
 */
package app.cases.ui;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.casedata.Case;
import app.casedata.CaseCache;
import app.casedata.CaseRepository;
import app.casedata.Patient;
import app.casedata.PatientCache;
import app.update.Event;
import app.editor.support.OnboardingViewModel;
import app.editor.support.ReportSmileDesignCoroutineKt;
import javax.inject.Provider;

import helpers.FileHelpers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FileAlreadyExistsException;
import kotlin.io.FileSystemException;
import kotlin.io.NoSuchFileException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import sharing.Checks;
import app.preferences.CasePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SendCaseViewModel extends ViewModel {
    public final CaseRepository caseRepository;
    public final CasePreferences casePreferences;
    public final CaseCache caseCache;
    public final PatientCache patientCache;
    public final Provider<OnboardingViewModel> editorProvider;
    public final MutableLiveData<SendState> stateLiveData;
    public final MutableLiveData<Case> caseLiveData;
    public final MutableLiveData<String> noteLiveData;
    public final MutableLiveData<Boolean> dontAskAgain;
    public final MutableLiveData<Event<SendState>> saveEvent;
    public final MutableLiveData<Event<Unit>> saveRequestEvent;
    public final MutableLiveData<Event<Unit>> permissionDeniedEvent;
    public final MutableLiveData<Event<String>> openRatingEvent;
    public final MutableLiveData<Event<Boolean>> closeEvent;
    public boolean skipRating;

    /**
     * Never changed in place: saveCase replaces it twice through Case.copy.
     */
    public Case currentCase;
    public SendState sendState;
    /**
     * May be null; saveCase then saves with a null patient and builds no case list.
     */
    public Patient patient;

    /**
     * Copies the file at currentPath into filesDir/case-images under a new name and returns the
     * new path. The name joins currentTimeMillis and nanoTime as decimal text, so millis 12 and
     * nanos 345 would give 12345.jpg. IO failures leave through sneakyThrow as unchecked throws.
     */
    public final String copyImage(Context context, String currentPath) {
        try {
            // Copy the image into the case images folder
            File caseDir = new File(context.getFilesDir(), "case-images");
            // The result is ignored because mkdirs returns false when the folder already exists,
            // the usual case after the first copy.
            caseDir.mkdirs();

            long timestamp = System.currentTimeMillis();
            long nanoTime = System.nanoTime();
            File newFile = new File(caseDir, "" + timestamp + nanoTime + ".jpg");

            File src = new File(currentPath);
            if (!src.exists()) {
                throw new NoSuchFileException(src, null, "The source file doesn't exist.");
            }
            // A name collision fails rather than overwriting an earlier copy.
            if (newFile.exists()) {
                throw new FileAlreadyExistsException(src, newFile, "The destination file already exists.");
            }
            if (!src.isDirectory()) {
                File parentFile = newFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                // Try-with-resources closes both streams even if copyTo throws; the copy uses an 8
                // KiB buffer.
                try (FileInputStream input = new FileInputStream(src);
                     FileOutputStream output = new FileOutputStream(newFile)) {
                    ByteStreamsKt.copyTo(input, output, 8 * 1024);
                }
                return newFile.getPath();
            }

            // A directory is created instead of copied
            if (!newFile.mkdirs()) {
                // Only an empty directory is made; the source directory's contents are not copied.
                throw new FileSystemException(src, newFile, "Failed to create target directory.");
            }
            return newFile.getPath();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Must run on the main thread, since it calls LiveData.setValue. The three copies run
     * synchronously on the calling thread, and a missing source image throws before the state
     * changes or the save starts, although the report coroutine has already been launched.
     */
    public final void saveCase(Activity activity, String imagePath, SendState nextAction) {
        // Do not show the send view next time
        if (Boolean.TRUE.equals(dontAskAgain.getValue())) {
            // Only a true value writes the preference; false or null leaves any earlier setting in
            // place.
            casePreferences.preferences.edit().putBoolean("show_send_view", false).apply();
        }

        var note = noteLiveData.getValue();

        // Set the image and the note
        currentCase = Case.copy(currentCase, 0L, 0L,
                null, 0L,
                null, null,
                imagePath,
                note,
                null, null, null, false, null, null,
                0, 32575);

        // Report the design with its rendered image, the case's edits set on a new editor model
        OnboardingViewModel editor = editorProvider.get();
        editor.transformation = currentCase.transformation;
        editor.singleToothTransformations = currentCase.individualTransformations;
        // Captured now because the coroutine may run later and currentCase is reassigned below.
        final Case reportedCase = currentCase;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ReportSmileDesignCoroutineKt.reportSmileDesign(editor, reportedCase, new File(imagePath), continuation));

        // Each copy is followed by scanFile on its new path; a failure in any copy stops the
        // remaining ones.
        var thumbPath = copyImage(activity, currentCase.smileImagePath);
        FileHelpers.scanFile(new File(thumbPath), activity);

        var retractorPath = copyImage(activity, currentCase.retractorImagePath);
        FileHelpers.scanFile(new File(retractorPath), activity);

        var chartPath = copyImage(activity, currentCase.generatedImagePath);
        FileHelpers.scanFile(new File(chartPath), activity);

        // Update image paths
        currentCase = Case.copy(currentCase, 0L, 0L,
                null, 0L,
                thumbPath, retractorPath, chartPath,
                null, null, null, null, false, null, null,
                0, 32655);

        // Insert it at the start of the list
        var patientsCases = patient == null ? null : CollectionsKt.toMutableList(patient.cases);

        if (patientsCases != null) {
            // Index 0 puts the new case first; toMutableList made a separate list, so
            // patient.cases itself is left as it was.
            patientsCases.add(0, currentCase);
        }

        // Copy the patient to save the cases
        final var finalPatientsCases = patientsCases;

        Patient patientCopy = patient == null ? null : new Patient(
                patient.patientId,
                patient.firstName, patient.lastName, patient.birthDate,
                finalPatientsCases
        );

        // Run the async save action
        final Case savedCase = currentCase;
        // The coroutine gets patientCopy and savedCase, fixed before launch, so later changes to
        // the fields do not reach it; the state is set and sharing starts without waiting for the
        // save.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SendCaseSaveContinuationKt.saveSelectedCase(caseRepository, patientCopy, savedCase, continuation));

        // Change the state
        stateLiveData.setValue(nextAction);

        // Send the case to someone else
        if (nextAction == SendState.DoneSent) {
            Checks.shareCase(
                    activity, currentCase.generatedImagePath, currentCase.note);
        }
    }

    public SendCaseViewModel(CaseRepository caseRepository, CasePreferences casePreferences,
                             CaseCache caseCache, PatientCache patientCache, Provider<OnboardingViewModel> editorProvider) {
        super();

        // The state starts at Save, the opt-out flag at false and the note at null; the event
        // streams start empty.
        this.stateLiveData = new MutableLiveData<>(SendState.Save);
        this.caseLiveData = new MutableLiveData<>();
        this.noteLiveData = new MutableLiveData<>(null);
        this.dontAskAgain = new MutableLiveData<>(Boolean.FALSE);
        this.saveEvent = new MutableLiveData<>();
        this.saveRequestEvent = new MutableLiveData<>();
        this.permissionDeniedEvent = new MutableLiveData<>();
        this.openRatingEvent = new MutableLiveData<>();
        this.closeEvent = new MutableLiveData<>();

        this.caseRepository = caseRepository;
        this.casePreferences = casePreferences;
        this.caseCache = caseCache;
        this.patientCache = patientCache;
        this.editorProvider = editorProvider;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked at runtime, so the original checked exception
        // is thrown as is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
