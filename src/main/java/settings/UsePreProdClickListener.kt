/*
 * Handles a tap on the usePreProd control: it reads the control's checked state and stores it in
 * the fragment's auth preferences before anything else. LoginView, flagged with is_pre_prod_auth,
 * opens only when the control is turned on and there are no saved pre-production credentials;
 * turning it off never opens a screen.
 */
package settings

import android.content.Intent
import android.view.View
import co.gallara.smileplus.ui.auth.LoginView
import co.gallara.smileplus.ui.navigation.NavigationFragment
import databinding.NavigationBinding

/**
 * The admins' backend switch: the app talks to the pre-production backend while it is on. Turning
 * it on with no pre-production session opens the sign-in for that backend.
 */
class UsePreProdClickListener(
    private val fragment: NavigationFragment,
    private val binding: NavigationBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val usePreProd = binding.usePreProd.isChecked
        fragment.authPreferences.isPreProd = usePreProd
        if (usePreProd && !fragment.preProdAuthPreferences.hasSavedCredentials()) {
            fragment.startActivity(Intent(fragment.requireActivity(), LoginView::class.java).putExtra("is_pre_prod_auth", true))
        }
    }
}
