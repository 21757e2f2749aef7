/*
 * View holder for a preview screen. It keeps references to the drawer, toolbar, smile and
 * retractor image cards, send button and a progress block, so code reaches them without lookups.
 * normalGroup and progressGroup are ConstraintLayout groups, so one visibility call on a group
 * sets it on every view the group references. It only stores what it is given.
 */
package databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * The views of activity_preview, whose root is the drawer.
 */
class ActivityPreviewBinding(
    rootView: DrawerLayout,
    @JvmField val drawerLayout: DrawerLayout,
    @JvmField val menuButton: ImageView,
    @JvmField val navigationFragment: FragmentContainerView,
    @JvmField val normalGroup: Group,
    @JvmField val progressAnimation: LottieAnimationView,
    @JvmField val progressGroup: Group,
    @JvmField val progressText: MaterialTextView,
    @JvmField val progressTitle: MaterialTextView,
    @JvmField val retractorContainer: MaterialCardView,
    @JvmField val retractorImage: ImageView,
    @JvmField val sendButton: MaterialButton,
    @JvmField val smileContainer: MaterialCardView,
    @JvmField val smileImage: ImageView,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val toolbarTitle: MaterialTextView,
) : ViewBinding {
    /**
     * Stored from its own argument; nothing here ties it to drawerLayout.
     */
    @JvmField val root: DrawerLayout = rootView

    /**
     * The DrawerLayout return type narrows ViewBinding's View, so callers can use drawer methods
     * without a cast.
     */
    override fun getRoot(): DrawerLayout = root
}
