/*
 * Routes one of the fragment's flows into a LockPinFlowCollector chosen by mode: 0 collects the
 * selected device, 1 the PIN state, 2 the PIN state tied to the view lifecycle, and any other mode
 * the lock mode. run suspends while collecting.
 */
package app.devicedetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.samsung.android.app.find.ui.main.detail.lostmode.LockPinEditFragment

class PinEditCollector(
    private val fragment: LockPinEditFragment, private val mode: Int
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                fragment.lostModeViewModel.value.selectedDeviceFlow
                    .collect(
                        ForwardingFlowCollector(
                            LockPinFlowCollector(
                                fragment,
                                0
                            ),
                            10
                        )
                    )
            }

            1 -> {
                fragment.pinEditViewModel.pinFlow.collect(
                    LockPinFlowCollector(
                        fragment,
                        1
                    )
                )
            }

            2 -> {
                // Collects the pin state only while the view is at least started
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // repeatOnLifecycle cancels this block when the view drops below STARTED and
                    // runs it again on each return, so a fresh mode-1 collector resubscribes to
                    // pinFlow every time.
                    PinEditCollector(fragment, 1).run()
                }
            }

            else -> {
                fragment.lostModeViewModel.value.lockModeFlow
                    .collect(
                        LockPinFlowCollector(
                            fragment,
                            2
                        )
                    )
            }


        }
    }
}
