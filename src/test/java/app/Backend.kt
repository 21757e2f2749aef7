/*
 * Shared by the Robolectric tests: one BackendServer, started when the object is first used, plus
 * auth stores and GraphQL clients built against it. Tests call wire() in setup, storeSession to
 * sign in through the server, and idleUntil to pump the main looper while coroutines finish;
 * startApp instead launches the real application after resetting global state left by earlier
 * tests. Reading auth, preProdAuth or clients before wire() throws.
 */
package app

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import androidx.core.content.FileProvider
import androidx.startup.InitializationProvider
import app.injection.AuthPreProdPreferencesProvider
import app.injection.AuthPreferencesProvider
import app.network.ProdApiClientFactory
import app.network.ProdAuthApiClientFactory
import app.network.PreProdApiClientFactory
import app.network.PreProdAuthApiClientFactory
import app.network.PreProdAuthInterceptorFactory
import app.network.ProdAuthInterceptorFactory
import app.network.ClientSet
import app.network.ClientSetFactory
import auth.AuthInterceptor
import auth.AuthPreferences
import auth.AuthPreferencesFactory
import backend.BackendServer
import co.gallara.smileplus.data.model.LoginMutation
import co.gallara.smileplus.data.model.User
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.segment.analytics.Analytics
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextWrapper
import org.robolectric.shadows.ShadowLooper
import javax.inject.Provider

/** The backend stand-in on a free port, and the stores and clients wired as AppComponent wires them. */
@Suppress("UNCHECKED_CAST")
object Backend {
    /**
     * start(0) takes any free port, so url() is the only source of the address that every property
     * below is set from.
     */
    val server: BackendServer = BackendServer().start(0)

    /**
     * Replaced on every wire() call, so no test reuses the stores or clients of an earlier one.
     */
    lateinit var auth: AuthPreferences
    lateinit var preProdAuth: AuthPreferences
    lateinit var clients: ClientSet

    /** Fresh stores and clients for one test, aimed at the stand-in. */
    fun wire() {
        // Prod and pre-prod both get the same server address, and it is set before anything below
        // is built.
        System.setProperty("backend.url", server.url())
        System.setProperty("backend.preprod.url", server.url())
        val context = Provider<Context> { RuntimeEnvironment.getApplication() }
        auth = AuthPreferencesFactory(AuthPreferencesProvider(context) as Provider<SharedPreferences>).get()
        preProdAuth = AuthPreProdPreferencesProvider(context).get() as AuthPreferences
        val prod = ProdApiClientFactory.Holder.instance.get() as ApolloClient
        val preProd = PreProdApiClientFactory.Holder.instance.get() as ApolloClient
        // Each authenticated client gets an interceptor over the matching store and plain client:
        // prod with auth, pre-prod with preProdAuth.
        val prodAuth = ProdAuthApiClientFactory(ProdAuthInterceptorFactory({ auth }, { prod }) as Provider<AuthInterceptor>)
        val preProdAuthClient = PreProdAuthApiClientFactory(PreProdAuthInterceptorFactory({ preProdAuth }, { preProd }) as Provider<AuthInterceptor>)
        clients = ClientSetFactory({ prod }, { preProd }, prodAuth as Provider<ApolloClient>,
            preProdAuthClient as Provider<ApolloClient>, { auth }).get() as ClientSet
    }

    /**
     * Starts the real ApplicationInstance as Android would, in a test whose application loads lazily: the
     * app's settings point at the stand-in, INTERNET is granted as at install, the Segment client an earlier
     * test's app left in Segment's statics is dropped (so the new one can set its own), then the app and
     * the startup provider that starts ProcessLifecycleOwner are created.
     */
    fun startApp(): Application {
        System.setProperty("backend.url", server.url())
        System.setProperty("backend.preprod.url", server.url())
        // Only the /graphql part of the server URL is swapped for /segment; a URL without it would
        // pass unchanged.
        System.setProperty("segment.url", server.url().replace("/graphql", "/segment"))
        // The wrapper has no base context, so getDeviceId is answered here instead of being passed
        // on to a missing base.
        val installer = object : ContextWrapper(null) { override fun getDeviceId() = Context.DEVICE_ID_DEFAULT }
        Shadow.extract<ShadowContextWrapper>(installer).grantPermissions(Manifest.permission.INTERNET)
        // Both Segment statics are reached by reflection because they are not accessible from
        // here: singleton is set to null and INSTANCES is emptied.
        Analytics::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        (Analytics::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        // FileProvider keeps the roots it first read: an earlier test's data folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "co.gallara.smileplus.androidx-startup")
        return RuntimeEnvironment.getApplication().also { segmentReady(it) }
    }

    /**
     * Runs the main looper until Segment's client has set up its integrations: Robolectric drops what a test
     * leaves on the looper, and a client whose setup was dropped fails on every later event.
     */
    fun segmentReady(context: Context) {
        var ready = false
        // ready flips in the callback, and idleUntil pumps the main looper meanwhile and fails
        // after ten seconds if it never does.
        Analytics.with(context).onIntegrationReady<Any>("Segment.io") { ready = true }
        idleUntil { ready }
    }

    /** Signs the dentist (or the given user) in with the given plan and stores the session in the main store, as sign-in does. */
    fun storeSession(plan: String = "NONE", email: String = "dentist@example.com", password: String = "smile1234") = runBlocking {
        // The plan is set on the server before signing in, so the login answer already carries it.
        server.setPlan(email, plan)
        // data!! throws when the answer carries no data, failing the calling test at this line.
        val login = clients.selectClient(false).mutate(LoginMutation(email, password)).await().data!!.login
        auth.authToken = login.authToken
        auth.refreshToken = login.refreshToken
        auth.user = User(login.user.id, login.user.infos.firstName, login.user.infos.lastName, login.user.email,
            login.user.smilePlusStatePlan, login.user.admin)
    }

    /** Runs the main looper until the condition holds, as the screens' coroutines resume there. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // The deadline is wall-clock time: a condition still false 10 000 ms after the call
            // throws IllegalStateException with the message timed out.
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            // The 10 ms pause leaves time for work on other threads, such as server answers, to
            // post back to the looper.
            Thread.sleep(10)
        }
    }
}
