package app.nearby.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * The end of the UWB finder's arrow animation (kind 0 of the R8 host AnimatorListenerAdapter2,
 * out, written for its one in-build caller, SearchNearbyUwbFinderView.resetAnimationViews): while
 * the helper still runs (ranging not started), the arrow plays again after 500 ms
 * (UwbFinderAnimationTask kind 8); once it stops, the searching indicator hides.
 */
class ArrowAnimationListener(
    private val helper: SearchNearbyUwbFinderAnimationHelper,
    private val arrow: LottieAnimationView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (helper.isRunning) {
            arrow.handler?.postDelayed(UwbFinderAnimationTask(helper, 8), 500L)
        } else {
            helper.binding.content.arrowDetectAnimation.visibility = View.INVISIBLE
        }
    }
}
