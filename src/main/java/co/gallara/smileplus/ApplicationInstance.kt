/*
 * Application entry that builds the Dagger app component, injects its own fields, sets up Timber
 * and a Segment Analytics singleton, then applies the stored user and observes the process
 * lifecycle. onAuthChanged keeps a per-user subcomponent in step with sign-in state.
 * androidInjector delegates to that subcomponent when it exists, otherwise serving only LoginView
 * and AppUpdateAlertActivity. onCreate must assign and inject appComponent before anything reads
 * the injected fields, and must set the analytics singleton before the first onAuthChanged call
 * identifies a user. Each time the process starts, an update check is launched.
 */
package co.gallara.smileplus

import android.app.Application
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.update.AppUpdateChecker
import app.update.LoggingTree
import app.update.SegmentAnalytics
import app.update.SegmentConnectionFactory
import app.update.checkForUpdate
import auth.AuthChangeListener
import auth.AuthPreferences
import modules.UserModule
import co.gallara.smileplus.data.model.User
import co.gallara.smileplus.ui.auth.LoginView
import co.gallara.smileplus.ui.update.AppUpdateAlertActivity
import com.google.common.collect.ImmutableMap
import com.segment.analytics.Analytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import app.di.AppComponent
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import subcomponent.UserComponent
import timber.log.Timber

/**
 * A class that controls and maintains the application lifecycle and hold components that needs to events.
 */
class ApplicationInstance : Application() , HasAndroidInjector, AuthChangeListener, DefaultLifecycleObserver {
    /**
     * Null while signed out; it decides which injector androidInjector returns and whether a
     * sign-out redirects to LoginView.
     */
    private var userComponent: UserComponent? = null
    @Inject lateinit var authPreferences: AuthPreferences
    @Inject lateinit var appUpdateChecker: AppUpdateChecker
    @Inject lateinit var segmentAnalytics: SegmentAnalytics

    lateinit var appComponent: AppComponent
        private set

    override fun androidInjector(): AndroidInjector<Any> {
        val component = userComponent
        if (component == null) {
            Timber.d("Providing appComponent androidInjector")
            // Before sign-in only these two classes have factories, so the dispatching injector
            // rejects injection of any other type; the second, empty map adds no string-keyed
            // factories.
            val loginViewInjectorProvider = appComponent.loginViewFactory as Provider<AndroidInjector.Factory<*>>
            val appUpdateAlertActivityInjectorProvider = appComponent.appUpdateAlertFactory as Provider<AndroidInjector.Factory<*>>
            return DispatchingAndroidInjector_Factory.newInstance(
                ImmutableMap.of<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                    LoginView::class.java, loginViewInjectorProvider,
                    AppUpdateAlertActivity::class.java, appUpdateAlertActivityInjectorProvider
                ),
                ImmutableMap.of()
            )
        }
        Timber.d("Providing userComponent androidInjector")
        return component.androidInjector()
    }

    override fun onAuthChanged(user: User?) {
        Timber.d("On auth changed %s", user)
        // A null user clears the component and redirects to a fresh LoginView task only if a
        // component existed, so a launch with no stored user shows no redirect; any non-null user
        // gets a newly built subcomponent, even if one is already set.
        userComponent = if (user == null) {
            if (userComponent != null) {
                startActivity(Intent(this, LoginView::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            null
        } else {
            Analytics.with(segmentAnalytics.context).identify(user.id)
            val appComponentImpl = appComponent.self
            AppComponent.ViewSubcomponent(appComponentImpl, UserModule(), null)
        }
    }

    override fun onCreate() {
        super<Application>.onCreate()
        val component = AppComponent(this, null)
        appComponent = component
        // Fills the lateinit fields, and authPreferences and segmentAnalytics are read right
        // after, so this step must come first.
        component.injectMembers(this)
        authPreferences.listeners.add(this)

        // Setup logging
        Timber.plant(LoggingTree())

        // Creating segment analytics
        val analytics = Analytics.Builder(segmentAnalytics.context, "YOUR_SEGMENT_WRITE_KEY")
            .connectionFactory(SegmentConnectionFactory())
            .trackApplicationLifecycleEvents() // Enable this to record certain application events automatically!
            .recordScreenViews() // Enable this to record screen views automatically!
            .build()
        Analytics.setSingletonInstance(analytics)

        onAuthChanged(authPreferences.user)
        // Registered last, so the update check in onStart runs against a fully set-up instance.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        appUpdateChecker.scope.launch { appUpdateChecker.checkForUpdate() }
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}
}
