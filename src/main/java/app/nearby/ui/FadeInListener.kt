package app.nearby.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Shows a view as its fade-in starts (absent from the tree; the UWB finder's approach shadow,
 * NearbyAnimationRunnable kind 0, is the one user; [kind] is kept as it is passed).
 */
class FadeInListener(private val view: View, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
