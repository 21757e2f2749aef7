/*
 * Handles each animation frame in one of two ways chosen by kind, and target must match that
 * kind's view type or the cast throws.
 */
package app.camera2

import android.animation.ValueAnimator
import co.gallara.smileplus.ui.camera.PreviewTakeView

class AnimationUpdateListener(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as PreviewTakeView
                val currentAlpha = animation.animatedValue as Float
                // Frames up to 0.99 do nothing, and past it the progress animation jumps to a
                // fixed frame.
                if (currentAlpha > 0.99f) {
                    view.binding.progressAnimation.setFrame(1088)
                }
            }
            else -> {
                val view = target as com.google.android.exoplayer2.ui.b_2
                val valueAnimator = animation
                // The animated float is stored before invalidating, so the redraw sees the new
                // value.
                view.M = valueAnimator.animatedValue as Float
                view.invalidate(view.i)
            }
        }
    }
}
