/*
 * Fills the side navigation panel: the signed-in user's name, the menu items and an admin-only
 * pre-production switch. onCreate injects the user and auth preferences by searching up the
 * fragment chain for a HasAndroidInjector, and onCreateView reads them, so injection must come
 * first. The binding is built by hand in onCreateView and cleared in onDestroyView. closeDrawer
 * reaches the DrawerLayout through the binding's root, so it only acts while the view exists.
 */
package co.gallara.smileplus.ui.navigation

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import auth.AuthPreferences
import app.camera2.ActionClickListener
import app.camera2.ViewClickListener
import app.cases.ui.SaveCaseClickListener
import co.gallara.smileplus.R
import co.gallara.smileplus.data.model.User
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import databinding.NavigationBinding
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import app.auth.AuthActionClickListener
import app.auth.AuthExpiredClickListener
import settings.UsePreProdClickListener
import javax.inject.Inject

class NavigationFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: NavigationBinding? = null

    @Inject
    lateinit var user: User

    @Inject
    lateinit var authPreferences: AuthPreferences

    @Inject
    lateinit var preProdAuthPreferences: AuthPreferences

    /**
     * Public field; SendCaseView sets it to true when it finds this fragment by its tag.
     */
    @JvmField
    var showNavigation = false

    /**
     * Injection must finish here, because onCreateView reads the injected user and
     * authPreferences.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Look for an injector in the parent fragments, then in the activity and its application
        var fragment: Fragment = this
        var injectorOwner: Any? = null
        // Each pass moves one parent up and stops at the first parent that is a
        // HasAndroidInjector. For a fragment inside A, which is inside B, where only B is an
        // injector, B is chosen; with no such parent, the activity is tried, then its application.
        while (true) {
            val parent = fragment.parentFragment
            if (parent == null) {
                val activity = activity
                injectorOwner = if (activity is HasAndroidInjector) {
                    activity
                } else if (activity!!.application is HasAndroidInjector) {
                    activity.application
                } else {
                    // Thrown when neither the activity nor its application can inject.
                    throw IllegalArgumentException(
                        String.format("No injector was found for %s", javaClass.canonicalName)
                    )
                }
                break
            }
            if (parent is HasAndroidInjector) {
                injectorOwner = parent
                break
            }
            fragment = parent
        }
        val hasAndroidInjector = injectorOwner as HasAndroidInjector
        // The message is built and logged only when debug logging is on for this tag.
        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            Log.d(
                "dagger.android.support",
                String.format(
                    "An injector for %s was found in %s",
                    javaClass.canonicalName,
                    hasAndroidInjector.javaClass.canonicalName
                )
            )
        }
        val androidInjector = hasAndroidInjector.androidInjector()
        // Throws with the formatted message if the owner returns no injector.
        Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", hasAndroidInjector.javaClass)
        androidInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with the fragment's own layoutInflater, not the inflater parameter. It is not
        // attached to the container, because the returned view is added by the fragment manager.
        val view = layoutInflater.inflate(R.layout.fragment_navigation, container, false)
        var missingId = R.id.closeButton
        // Bind the inflated layout, stopping at the first required view that is missing
        val navigationBinding = run bind@{
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.logo
            val logo = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = R.id.logoutItem
            val logoutItem = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            // An unchecked cast, as in SendCaseView; a root of another type throws
            // ClassCastException. root is passed twice to the binding.
            val root = view as ConstraintLayout
            missingId = R.id.patientsItem
            val patientsItem = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.reportItem
            val reportItem = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.smileScanItem
            val smileScanItem = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.tutorialItem
            val tutorialItem = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.usePreProd
            val usePreProd = ViewBindings.findChildViewById<SwitchMaterial>(view, missingId) ?: return@bind null
            missingId = R.id.usePreProdItem
            val usePreProdItem = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind null
            missingId = R.id.userName
            val userName = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@bind null
            missingId = R.id.validity
            val validity = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@bind null
            NavigationBinding(
                root, closeButton, logo, logoutItem, root, patientsItem, reportItem, smileScanItem,
                tutorialItem, usePreProd, usePreProdItem, userName, validity
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        binding = navigationBinding

        // The tutorial item is always shown and the report item always hidden, whatever the layout
        // says.
        navigationBinding.tutorialItem.visibility = View.VISIBLE
        navigationBinding.reportItem.visibility = View.GONE

        navigationBinding.userName.text = "${user.firstName} ${user.lastName}"

        navigationBinding.smileScanItem.setOnClickListener(
            ViewClickListener(this, 5)
        )

        navigationBinding.patientsItem.setOnClickListener(
            ActionClickListener(this, 5)
        )

        navigationBinding.logoutItem.setOnClickListener(AuthExpiredClickListener(this, 5))

        navigationBinding.tutorialItem.setOnClickListener(SaveCaseClickListener(this, 1))

        navigationBinding.closeButton.setOnClickListener(
            AuthActionClickListener(this, 2))

        // Only admin users see the pre-production toggle.
        navigationBinding.usePreProdItem.visibility = if (user.admin) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The switch reflects authPreferences.isPreProd when the view is created; later changes to
        // the preference do not update it here.
        navigationBinding.usePreProd.isChecked = authPreferences.isPreProd

        // The listener gets the whole binding, so it can reach the switch and other views.
        navigationBinding.usePreProd.setOnClickListener(
            UsePreProdClickListener(this, navigationBinding)
        )

        // binding was set just above, so this is the new root.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the reference lets the old views be freed; closeDrawer then does nothing until
        // a view is created again.
        binding = null
    }

    fun closeDrawer() {
        (binding?.root?.parent?.parent as? DrawerLayout)?.run {
            closeDrawer(Gravity.END)
        }
    }
}
