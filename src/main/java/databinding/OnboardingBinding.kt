/*
 * Holder for a first-run onboarding block: a group covering its views, two hint arrows, a title
 * and a text, an overlay and a separate clickable overlay. getRoot returns rootView, typed as a
 * plain View.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding

/**
 * The first-run onboarding block of view_camera_take.
 */
class OnboardingBinding(
    rootView: View,
    @JvmField val onboardingGroup: Group,
    @JvmField val onboardingHintArrow1: ImageView,
    @JvmField val onboardingHintArrow2: ImageView,
    @JvmField val onboardingOverlay: View,
    @JvmField val onboardingOverlayClick: View,
    @JvmField val onboardingText: TextView,
    @JvmField val onboardingTitle: TextView,
) : ViewBinding {
    @JvmField val root: View = rootView

    override fun getRoot(): View = root
}
