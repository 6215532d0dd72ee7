package app.nearby.ui

import android.view.View

/**
 * A delayed step of the UWB finder's direction arrow (absent from the tree; kind 2 is posted
 * 4.5 s after the arrow first fades in, ItemsDetailFragment kind 1): if the arrow is still shown,
 * the direction arc and guide (hidden when the view is reset) appear around it.
 */
class ArrowAnimationRunnable(
    private val helper: SearchNearbyUwbFinderAnimationHelper,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 2 && helper.isArrowShown) {
            val content = helper.binding.content
            content.directionArcView.visibility = View.VISIBLE
            content.directionGuideView.visibility = View.VISIBLE
        }
    }
}
