/*
 * Feeds one lost mode view model flow into a StatusFlowCollector for the fragment; run suspends as
 * long as that collection lasts, so it must be called from a coroutine.
 */
package app.devicedetail

import com.samsung.android.app.find.ui.main.detail.lostmode.LockStatusFragment

class LockStatusCollector(
    private val fragment: LockStatusFragment, private val mode: Int
    ) {
    suspend fun run() {
        when (mode) {
            0 -> {
                fragment.lostModeViewModel.value.selectedDeviceFlow
                    .collect(
                        ForwardingFlowCollector(
                            StatusFlowCollector(
                                fragment,
                                0
                            ),
                            10
                        )
                    )
            }

            else -> {
                // Every mode other than 0 collects the lock mode flow with collector mode 1.
                fragment.lostModeViewModel.value.lockModeFlow
                    .collect(StatusFlowCollector(
                            fragment,
                            1
                     ))
            }

        }
    }
}
