/*
 * run suspends while it collects one flow of the lost-mode guide screen. Index 0 collects the map
 * view model's selected device and any other index collects the lost-mode detail, each handed to a
 * FlowSwitchCollector.
 */
package app.devicedetail

import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeGuideFragment

/** Collects one of the guide screen's state flows; [switchIndex] selects which one. */
class LostModeGuideCollector2(
    private val target: LostModeGuideFragment,
    private val switchIndex: Int
) {

    suspend fun run() {
        when (switchIndex) {
            0 -> {
                target.mapViewModel.selectedDeviceFlow.collect(FlowSwitchCollector(LostModeGuideCollector(target, 0), 10))
            }
            else -> {
                target.lostModeViewModel.detail.collect(FlowSwitchCollector(LostModeGuideCollector(target, 1), 0))
            }
        }
    }
}
