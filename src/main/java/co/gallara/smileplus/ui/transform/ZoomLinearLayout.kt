/*
 * A LinearLayout that, while interception is enabled, keeps every touch event from its children
 * and passes it to a touch listener built with this layout. It also holds gesture and scale
 * detectors whose listeners are built with it. The scroll, scale and intercept fields are exposed
 * as plain JVM fields for those helpers. updateTransformMatrix turns the current scroll and scale
 * into a Matrix and posts it to transformMatrix for observers.
 */
package co.gallara.smileplus.ui.transform

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.LinearLayout

import androidx.lifecycle.MutableLiveData

import app.editor.support.ZoomScaleListener
import app.editor.support.MultiTouchListener
import app.editor.support.ViewGestureListener

@SuppressLint("ClickableViewAccessibility")
class ZoomLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  @JvmField
  internal var scrollX = 0.0f
  @JvmField
  internal var scrollY = 0.0f
  @JvmField internal var interceptTouch = false
  @JvmField
  internal var scaleFactor = 1f
  /**
   * Each update posts a new Matrix instance rather than changing the one already held.
   */
  var transformMatrix = MutableLiveData(Matrix())

  @JvmField internal val gestureDetector: GestureDetector

  @JvmField internal val scaleDetector: ScaleGestureDetector

  init {
    gestureDetector = GestureDetector(context, ViewGestureListener(this, 1))
    scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
    setOnTouchListener(MultiTouchListener(this, 1))
  }

  /**
   * Either way, toggling resets pan and zoom to identity and publishes that matrix.
   */
  fun setInterceptEnabled(enabled: Boolean) {
    interceptTouch = enabled
    scaleFactor = 1f
    scrollX = 0f
    scrollY = 0f
    updateTransformMatrix()
  }

  fun updateTransformMatrix() {
    val matrix = Matrix()
    // Translation comes before scale, so the scroll is scaled too: scrollX 10 with scaleFactor 2
    // maps x 0 to 20.
    matrix.postTranslate(scrollX, scrollY)
    matrix.postScale(scaleFactor, scaleFactor)
    transformMatrix.value = matrix
  }

  /**
   * Returning true takes the whole gesture away from the children for this layout's own touch
   * listener.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    return interceptTouch
  }
}
