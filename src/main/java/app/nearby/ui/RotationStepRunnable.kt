package app.nearby.ui

import android.view.animation.BaseInterpolator

/**
 * One step of the UWB finder's arrow rotation (absent from the tree; RotationPollTask posts one
 * to the main thread every 90 ms): the arrow turns from where it is to the helper's last angle over
 * [duration] ms with [interpolator]. The angle may lie outside 0..360 (the helper keeps turns
 * short), so the rotation is animated as given.
 */
class RotationStepRunnable(
    private val owner: SearchNearbyUwbFinderAnimationHelper,
    private val duration: Long,
    private val interpolator: BaseInterpolator
) : Runnable {
    override fun run() {
        val angle = owner.lastAngle
        if (angle.isNaN()) return
        val arrow = owner.binding.content.arrowLayout
        if (arrow.rotation == angle) return
        arrow.animate().rotation(angle).setDuration(duration).setInterpolator(interpolator).start()
    }
}
