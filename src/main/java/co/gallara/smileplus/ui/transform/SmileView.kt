/*
 * A frame for the smile image with one nullable scroll callback, which ImageTransformView sets to
 * a ToothZoomHandler. Touches go to a SmileTouchListener, and the view holds a gesture detector,
 * both built with this view.
 */
package co.gallara.smileplus.ui.transform

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.widget.FrameLayout
import app.editor.support.SmileScrollGestureListener
import app.editor.support.SmileTouchListener

@SuppressLint("ClickableViewAccessibility")
class SmileView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {
    var onScrollListener: ((Float, Float) -> Unit)? = null
    @JvmField
    val gestureDetector = GestureDetector(context, SmileScrollGestureListener(this))

    init {
        setOnTouchListener(SmileTouchListener(this))
    }
}
