/*
 * Animates a view from its start layout to its end layout during a scene change, for the view
 * whose id is imageTransformView. Both capture passes record the same three values, the width and
 * height of the inner smileView and the y position of the container itself. From these,
 * createAnimator builds one AnimatorSet that scales and shifts the starting view so that it first
 * appears at its old size and place, then settles at its new layout. Any other view captures
 * nothing and gets no animator.
 */
package app.editor.support

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues

import co.gallara.smileplus.R

class ImageTransformTransition : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) {
        // Only the container with this id is recorded; the `!!` means that container must hold a
        // smileView, or capture throws.
        if (transitionValues.view.id == R.id.imageTransformView) {
            val smileView = transitionValues.view.findViewById<View>(R.id.smileView)!!
            transitionValues.values["height"] = smileView.height
            transitionValues.values["width"] = smileView.width
            transitionValues.values["y"] = transitionValues.view.y
        }
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        if (transitionValues.view.id == R.id.imageTransformView) {
            val smileView = transitionValues.view.findViewById<View>(R.id.smileView)!!
            transitionValues.values["height"] = smileView.height
            transitionValues.values["width"] = smileView.width
            transitionValues.values["y"] = transitionValues.view.y
        }
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?,
                                 endValues: TransitionValues?): Animator? {
        // A view missing from either scene is not animated.
        if (startValues == null || endValues == null) {
            return null
        }

        val endWidth: Int = endValues.values["width"] as Int
        val endY: Float = endValues.values["y"] as Float
        val startWidth: Int = startValues.values["width"] as Int
        val startY: Float = startValues.values["y"] as Float
        // Widths come from smileView but the scale is applied to the whole container; for example,
        // a start width of 200 and an end width of 400 give 0.5, so the view begins at half size
        // and grows to 1.
        val scaleFactor: Float = startWidth / endWidth.toFloat() * 1f
        val startView = startValues.view

        // Scaling grows from the top edge and from the horizontal middle of the end width, so the
        // top edge stays fixed and the width spreads out evenly to both sides.
        startView.pivotY = 0f
        startView.pivotX = endWidth / 2f

        val anim = AnimatorSet()
        // Scale and shift run at the same time; for a start y of 300 and an end y of 100, the view
        // begins 200 px lower and slides up to a translation of 0.
        anim.playTogether(
                ObjectAnimator.ofFloat(startView, "scaleX", scaleFactor, 1f),
                ObjectAnimator.ofFloat(startView, "scaleY", scaleFactor, 1f),
                ObjectAnimator.ofFloat(startView, "translationY", (startY - endY), 0f)
        )

        return anim

    }
}
