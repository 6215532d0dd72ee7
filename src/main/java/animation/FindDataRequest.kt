package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import app.ui.binding.BaseScrollBinding

/**
 * The nearby finder's searching animation helper (logged as SearchNearbySearchingAnimationHelper),
 * absent from the tree under its own name; SearchNearbyView and SearchAnimationRunnable name it
 * FindDataRequest in this package. It holds the searching view's binding and stops or builds the
 * animations of its circles.
 */
class FindDataRequest(@JvmField val context: Context, @JvmField val binding: BaseScrollBinding) {

    /** Stops every animation of the searching circles and the device icon. */
    fun stopAnimations() {
        val content = binding.includedBinding ?: return
        listOf<View>(content.animCircle, content.ringInner, content.ringOuter, content.rotateView, content.circleView, content.notFoundView)
            .forEach { it.clearAnimation() }
    }

    /** One step of a shake: [view] turns to [degrees] (counter-clockwise when [reverse]) in [duration] ms. */
    fun createRotation(view: View, degrees: Float, reverse: Boolean, duration: Int): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, if (reverse) -degrees else degrees).setDuration(duration.toLong())
}
