/*
 * Exercises LoginViewModel's email check, sign-in, password reset and startup routing against the
 * local BackendServer and a Room database from the app's own provider. Setup rewires stores and
 * clients, then builds a CaseRepository over the database's three DAOs and a fresh CaseCache. Each
 * coroutine object is invoked inside runBlocking, so it finishes before the asserts.
 */
package app.auth

import android.app.Application
import app.Backend
import app.casedata.Case
import app.casedata.CaseCache
import app.casedata.CaseRepository
import app.casedata.SaveCaseCoroutine
import app.casedata.TransformationParams
import app.injection.DatabaseProvider
import app.network.UiText
import co.gallara.smileplus.data.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@Suppress("UNCHECKED_CAST")
class LoginViewModelTest {
    private lateinit var repository: CaseRepository
    private lateinit var viewModel: LoginViewModel

    @Before
    fun build() {
        Backend.wire()
        val database = DatabaseProvider { RuntimeEnvironment.getApplication() }.get() as AppDatabase
        repository = CaseRepository(database.patientDao(), database.caseDao(), database.transformationDao())
        viewModel = LoginViewModel(Backend.auth, Backend.preProdAuth, Backend.clients, repository, CaseCache())
    }

    @Test
    fun onlyAWholeEmailAddressIsValid() {
        viewModel.isEmailValid.observeForever {}
        // The first address stops after the domain name and is rejected; the same address ending
        // in .com is accepted.
        viewModel.email.value = "dentist@example"
        assertEquals(false, viewModel.isEmailValid.value)
        viewModel.email.value = "dentist@example.com"
        assertEquals(true, viewModel.isEmailValid.value)
    }

    @Test
    fun signInStoresTheSessionOrShowsTheError() = runBlocking {
        // The failing attempt runs first, so the success below also shows the view model
        // recovering after an error.
        LoginCoroutine(viewModel, "dentist@example.com", "wrong")()
        assertEquals(UiText.Custom("Wrong email or password"), viewModel.errorEvent.value!!.getContentIfNotHandled())
        assertEquals(false, viewModel.isSignInLoading.value)

        // This password matches the default that storeSession uses, and success fills only the
        // main store, leaving the pre-prod tokens null.
        LoginCoroutine(viewModel, "dentist@example.com", "smile1234")()
        assertEquals(Unit, viewModel.signInResult.value!!.getContentIfNotHandled())
        assertEquals("dentist@example.com", Backend.auth.user!!.email)
        assertEquals(true, Backend.auth.hasSavedCredentials())
        assertNull(Backend.preProdAuth.authTokens)
    }

    @Test
    fun forgotPasswordSendsTheLinkAndReturnsToSignIn() = runBlocking {
        // Starting on ForgotPass means that ending on SignIn can only come from the coroutine.
        viewModel.screen.value = LoginScreen.ForgotPass
        SendForgotPasswordLinkCoroutine(viewModel, "dentist@example.com")()
        assertEquals(LoginScreen.SignIn, viewModel.screen.value)
        assertEquals(Unit, viewModel.resetPassEvent.value!!.getContentIfNotHandled())
    }

    @Test
    fun savedCredentialsOpenTheCameraOrTheFirstDraft() = runBlocking {
        // With no draft in the database the startup routine emits signInResult; once a draft
        // exists, a second run emits a cache id instead.
        OnCreateCoroutine(viewModel)()
        assertEquals(Unit, viewModel.signInResult.value!!.getContentIfNotHandled())

        val draft = Case(0, 0, null, 5, "smile.jpg", "r.jpg", "g.jpg", null, TransformationParams(), emptyMap(), "{}", false, null, null, 0)
        // Cast to the block type withContext accepts, so the save runs on the IO dispatcher and
        // completes before the second run.
        withContext(Dispatchers.IO, SaveCaseCoroutine(repository, draft, null) as suspend CoroutineScope.() -> Any?)
        OnCreateCoroutine(viewModel)()
        // The event carries a key into the view model's CaseCache, through which the saved draft
        // is read back.
        val cacheId = viewModel.caseIdEvent.value!!.getContentIfNotHandled()!!
        assertEquals("smile.jpg", viewModel.caseCache.getCase(cacheId).smileImagePath)
    }
}
