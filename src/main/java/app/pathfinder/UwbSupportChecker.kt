/*
 * Maps the ranging client's two checks to a support level: a supported answer wins first, a true
 * normal-mode answer alone means UWB must be enabled, and anything else is not supported.
 */
package app.pathfinder

import com.samsung.android.app.find.domain.model.pathfinder.UwbSupportType
import app.find.uwb.McfRangingClient
import ranging.RangingClient

class UwbSupportChecker(
    private val uwbService: RangingClient
) {
    suspend fun checkUwbSupport(): UwbSupportType {
        (uwbService as McfRangingClient).isUwbSupported().apply {
            // A failed check counts as false here.
            if (getOrDefault(false)) {
                return UwbSupportType.SUPPORTED
            }
        }

        (uwbService as McfRangingClient).isUwbNormalMode().apply {
            if (getOrNull() == true) {
                return UwbSupportType.SUPPORTED_BUT_NEED_ENABLE_UWB
            }
        }
        return UwbSupportType.NOT_SUPPORTED
    }
}
