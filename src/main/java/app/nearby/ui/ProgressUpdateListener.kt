/*
 * Pushes each animation frame into two progress rings, so an integer-valued ValueAnimator drives
 * both together.
 */
package app.nearby.ui

import android.animation.ValueAnimator

class ProgressUpdateListener(
    private val binding: Any,
    private val ringContainer: ProgressRingView,
    private val ringProgressBar: ProgressRingView,
    private val i: Int
) : ValueAnimator.AnimatorUpdateListener {

    // Both variants push the animated value to the two rings
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // A value of 0 takes the first branch and any other value the second.
        when (i) {
            0 -> {
                // The cast requires an integer animator such as ofInt(0, 100); a Float value from
                // ofFloat would throw ClassCastException here.
                ringContainer.setProgress(animator.animatedValue as Int)
                ringProgressBar.setProgress(animator.animatedValue as Int)
            }
            else -> {
                ringContainer.setProgress(animator.animatedValue as Int)
                ringProgressBar.setProgress(animator.animatedValue as Int)
            }
        }
    }
}
