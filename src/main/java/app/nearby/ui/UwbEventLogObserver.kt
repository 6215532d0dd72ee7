package app.nearby.ui

import androidx.lifecycle.Observer
import app.find.repository.LocationLogger
import app.log.Logger2

/**
 * The UWB finder view's log-only observers of the UWB function's events (cases 7, 8 and 9 of the
 * R8 host app/find/search/SwitchFunction, out, behind app/util/DeviceListListener kind 0, out):
 * 7 low battery, 8 OS update needed, 9 UWB stopped by ringing.
 */
class UwbEventLogObserver(private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            7 -> Logger2.logInfo("SearchNearbyUwbFinderView", "observeEvents()", "lowBatteryEvent: $value")
            8 -> Logger2.logInfo("SearchNearbyUwbFinderView", "observeEvents()", "needUpdateOsEvent: $value")
            else -> LocationLogger.logValue("uwbStopByRingEvent: ", "SearchNearbyUwbFinderView", "observeEvents()", value)
        }
    }
}
