package detail

import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment

/**
 * What the device detail's switches ask of it; kind 1, the lock switch: the detail's view model
 * checks whether the device's pass and pay can be locked.
 */
class LockSwitchCallback(private val fragment: DeviceDetailFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> fragment.viewModel.checkWalletPayLock()
        }
    }
}
