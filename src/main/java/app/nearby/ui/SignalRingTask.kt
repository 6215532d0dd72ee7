package app.nearby.ui

import android.os.Handler
import android.os.Looper
import java.util.TimerTask

/**
 * The BLE finder view's signal timer (SearchNearbyBleFinderView.updateSignal): the case of the R8
 * host ScheduledTaskRunner (kind 0, out) that the view schedules, written here for it. Each tick
 * turns the signal distance into a ring count and, when it changed, animates the indicator rings
 * on the main thread; the first animation of a scan ends the timer.
 */
class SignalRingTask(private val searchState: SearchState) : TimerTask() {
    override fun run() {
        val ring = searchState.ringIndicator ?: return
        val led = searchState.ledIndicator ?: return
        val blinkCount = searchState.blinkCount
        // The distance is truncated toward zero, so 2.9 gives 2 rings.
        searchState.ringCount = searchState.signalDistance.toInt()
        if (blinkCount != searchState.ringCount) {
            // Animators have to start on the main looper, while this runs on the Timer thread.
            Handler(Looper.getMainLooper()).post(ProgressAnimationStarter(searchState, ring, led, blinkCount == 0))
        }
    }
}
