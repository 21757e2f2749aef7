/*
 * Wires ClientSet from the same factory classes the app's graph uses, and runs real calls through
 * it against a BackendServer. The server is started once for the whole class. Its URL goes into
 * system properties before any client factory is asked for a client. Sign-in and password reset go
 * through selectClient(false). The authenticated client reads tokens from the test's
 * AuthPreferences through its interceptor, so tests that use it call storeSession first. Token
 * lifetimes are server settings, changed only around the sign-in inside storeSession.
 */
package app.network

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.injection.AuthPreProdPreferencesProvider
import app.injection.AuthPreferencesProvider
import app.response.ResponseMapper
import app.response.asEmptyResult
import app.update.AppUpdateChecker
import auth.AuthInterceptor
import auth.AuthPreferences
import auth.AuthPreferencesFactory
import backend.BackendServer
import co.gallara.smileplus.data.model.GetUserQuery
import co.gallara.smileplus.data.model.LoginMutation
import co.gallara.smileplus.data.model.ResetPassword2Query
import co.gallara.smileplus.data.model.SmileLinesReportBugMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloHttpException
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.VersionPreferences
import java.util.Base64
import javax.inject.Provider

/** The clients as the app's graph wires them, against the backend stand-in on a free port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@Suppress("UNCHECKED_CAST")
class ClientSetTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Started on port 0; url() then reports the address actually bound.
            backend = BackendServer().start(0)
            // Both environments point at the same server, so prod and preprod clients both reach
            // it.
            System.setProperty("backend.url", backend.url())
            System.setProperty("backend.preprod.url", backend.url())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
            // Cleared so that later test classes in the same JVM do not read a stopped server's
            // URL.
            System.clearProperty("backend.url")
            System.clearProperty("backend.preprod.url")
        }
    }

    private lateinit var auth: AuthPreferences
    private lateinit var clients: ClientSet

    @Before
    fun build() {
        // As AppComponent: the main store, plain clients, and authenticated ones over their interceptors.
        val context = Provider<Context> { RuntimeEnvironment.getApplication() }
        // A new AuthPreferences over the app's shared preferences. The lambdas below return this
        // same object, so tokens written in a test are the ones the interceptor reads and
        // refreshes.
        auth = AuthPreferencesFactory(AuthPreferencesProvider(context) as Provider<SharedPreferences>).get()
        val preProdAuth = AuthPreProdPreferencesProvider(context).get() as AuthPreferences
        val prod = ProdApiClientFactory.Holder.instance.get() as ApolloClient
        val preProd = PreProdApiClientFactory.Holder.instance.get() as ApolloClient
        // Each interceptor gets its environment's token store and plain client, and the
        // authenticated client is built over that interceptor.
        val prodAuthClient = ProdAuthApiClientFactory(ProdAuthInterceptorFactory({ auth }, { prod }) as Provider<AuthInterceptor>)
        val preProdAuthClient = PreProdAuthApiClientFactory(PreProdAuthInterceptorFactory({ preProdAuth }, { preProd }) as Provider<AuthInterceptor>)
        clients = ClientSetFactory({ prod }, { preProd }, prodAuthClient as Provider<ApolloClient>,
            preProdAuthClient as Provider<ApolloClient>, { auth }).get() as ClientSet
    }

    /**
     * Sends the login mutation through selectClient(false) and maps the response into a Result. A
     * wrong password therefore comes back as a Failure carrying its message.
     */
    private suspend fun signIn(password: String) =
        ResponseMapper.toResult(clients.selectClient(false).mutate(LoginMutation("dentist@example.com", password)).await())

    /** Signs in and stores the tokens where the app's sign-in puts them. */
    private suspend fun storeSession(authSeconds: String = "900", refreshSeconds: String = "2592000") {
        // Lifetimes are changed only for this one sign-in and restored at once, so refreshes later
        // in the test get tokens of normal length.
        backend.settings().setProperty("auth.token.seconds", authSeconds)
        backend.settings().setProperty("refresh.token.seconds", refreshSeconds)
        val login = (signIn("smile1234") as Result.Success).data.login
        backend.settings().setProperty("auth.token.seconds", "900")
        backend.settings().setProperty("refresh.token.seconds", "2592000")
        // The tokens are stored by hand into the same AuthPreferences the interceptor was given.
        auth.authToken = login.authToken
        auth.refreshToken = login.refreshToken
    }

    /**
     * The cast throws if the call fails, so a test fails at once when the auth client cannot fetch
     * the user.
     */
    private suspend fun getUserEmail() =
        (ResponseMapper.toResult(clients.selectAuthClient().query(GetUserQuery()).await()) as Result.Success).data.me.email

    @Test
    fun signInWithRightAndWrongPassword() = runBlocking {
        assertEquals("dentist@example.com", (signIn("smile1234") as Result.Success).data.login.user.email)
        assertEquals(UiText.Custom("Wrong email or password"), (signIn("wrong") as Result.Failure).error)
    }

    @Test
    fun resetPasswordAnswersWhetherTheEmailIsKnown() = runBlocking {
        val known = clients.selectClient(false).query(ResetPassword2Query("dentist@example.com")).await()
        val unknown = clients.selectClient(false).query(ResetPassword2Query("nobody@example.com")).await()
        assertTrue((ResponseMapper.toResult(known) as Result.Success).data.resetPassword2)
        assertEquals(false, (ResponseMapper.toResult(unknown) as Result.Success).data.resetPassword2)
    }

    @Test
    fun getUserSendsTheStoredAuthToken() = runBlocking {
        storeSession()
        assertEquals("dentist@example.com", getUserEmail())
    }

    @Test
    fun expiredOrRejectedAuthTokenIsRefreshedAndTheCallRetried() = runBlocking {
        // The auth token is already 60 seconds past expiry, and the refresh token is valid for
        // 2592000 seconds, which is 30 days. The call has to refresh and still return the user.
        storeSession(authSeconds = "-60")
        val expired = auth.authToken
        assertEquals("dentist@example.com", getUserEmail())
        assertNotEquals(expired, auth.authToken)
        // Not expired by its own claims, but not signed by the backend, which answers 401.
        val claims = Base64.getUrlEncoder().withoutPadding()
            .encodeToString("{\"exp\":${System.currentTimeMillis() / 1000 + 600}}".toByteArray())
        // A three-part token whose middle part claims an expiry ten minutes ahead. Only the
        // server's 401 can set off the refresh.
        auth.authToken = "e30.$claims.c2ln"
        assertEquals("dentist@example.com", getUserEmail())
        assertNotEquals("e30.$claims.c2ln", auth.authToken)
    }

    @Test
    fun expiredRefreshTokenEndsTheSession() = runBlocking {
        // Both tokens are expired, so the refresh fails too. The 401 reaches the caller as an
        // ApolloHttpException and the stored tokens are cleared.
        storeSession(authSeconds = "-60", refreshSeconds = "-60")
        // runCatching keeps the exception as a value, so its code can be asserted.
        val error = runCatching { clients.selectAuthClient().query(GetUserQuery()).await() }.exceptionOrNull()
        assertEquals(401, (error as ApolloHttpException).code())
        assertNull(auth.authTokens)
    }

    @Test
    fun latestVersionComesFromTheBackend() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val checker = AppUpdateChecker(app, clients, VersionPreferences(app.getSharedPreferences("preferences_version", 0)), auth)
        assertEquals(102213, checker.fetchLatestVersion())
    }

    @Test
    fun reportBugIsRecorded() = runBlocking {
        storeSession()
        val sent = clients.selectAuthClient().mutate(SmileLinesReportBugMutation("dentist@example.com/1", "Teeth misplaced")).await()
        assertTrue(sent.asEmptyResult() is Result.Success)
        // calls keeps each operation the server received, by name. The last SmileLinesReportBug
        // call shows the message variable exactly as sent.
        assertEquals("Teeth misplaced", backend.calls("SmileLinesReportBug").last().variables().get("message").asString)
    }
}
