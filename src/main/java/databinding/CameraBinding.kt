/*
 * Holder for a camera screen's views: the PreviewView finder, the capture, flash, flip and import
 * buttons, the face-detection hint views, two guidelines and the drawer. It stores the
 * constructor's arguments as public fields, and getRoot returns rootView, so the drawer is the
 * screen's root. rootLayout is a separate ConstraintLayout, not the root.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/**
 * The views of view_camera_take, whose root is the drawer.
 */
class CameraBinding(
    rootView: DrawerLayout,
    @JvmField val captureButton: ImageView,
    @JvmField val drawerLayout: DrawerLayout,
    @JvmField val faceDetectionHintImage: ImageView,
    @JvmField val faceDetectionHintText: TextView,
    @JvmField val faceDetectionHintTitle: TextView,
    @JvmField val faceDetectionHintTitleLeftArrow: ImageView,
    @JvmField val faceDetectionHintTitleRightArrow: ImageView,
    @JvmField val faceDetectionOverlay: ImageView,
    @JvmField val faceOverlay: ImageView,
    @JvmField val flashButton: ImageView,
    @JvmField val flashView: View,
    @JvmField val flipButton: ImageView,
    @JvmField val guidelineBottom: Guideline,
    @JvmField val guidelineTop: Guideline,
    @JvmField val imageType: TextView,
    @JvmField val importButton: ImageView,
    @JvmField val menuButton: ImageView,
    @JvmField val navigationFragment: FragmentContainerView,
    @JvmField val number1TextView: TextView,
    @JvmField val number2TextView: TextView,
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val viewFinder: PreviewView,
) : ViewBinding {
    @JvmField val root: DrawerLayout = rootView

    /**
     * The DrawerLayout return type narrows ViewBinding's View, so callers can open or close the
     * drawer without casting.
     */
    override fun getRoot(): DrawerLayout = root
}
