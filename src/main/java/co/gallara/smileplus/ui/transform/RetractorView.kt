/*
 * A frame for the retractor image. Its two nullable callbacks, for drag and for tap, are set by
 * ImageTransformView. Every touch goes to a MultiTouchListener, and the class also holds a gesture
 * detector, both built with this view.
 */
package co.gallara.smileplus.ui.transform

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.widget.FrameLayout
import app.editor.support.MultiTouchListener
import app.editor.support.ViewGestureListener

@SuppressLint("ClickableViewAccessibility")
class RetractorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var onScrollListener: ((Float, Float) -> Unit)? = null
    var onClickListener: ((Float, Float) -> Unit)? = null
    @JvmField
    val gestureDetector = GestureDetector(context, ViewGestureListener(this, 0))

    init {
        setOnTouchListener(MultiTouchListener(this, 0))
    }
}
