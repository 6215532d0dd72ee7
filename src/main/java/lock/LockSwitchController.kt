package lock

import androidx.lifecycle.LifecycleOwner
import app.consent.ui.ConsentDialog
import app.device.ui.DeviceUiData
import app.device.ui.ShareError
import app.device.ui.ShareSuccess
import app.device.ui.UiState
import app.log.Logger2
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.LockOperationStatus
import com.samsung.android.app.find.core.model.lostmode.LockPushResult
import com.samsung.android.app.find.core.model.push.OperationResult
import com.samsung.android.app.find.ui.widget.SwitchItem
import detail.LockSwitchCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The device detail's lock switch (the detail's LOCK switch type). The switch is on while the device
 * is locked or its lock waits for it; a tap on it when on opens the lock status, when off asks the
 * detail's view model (callback) whether the device's pass and pay can be locked too, with a progress
 * dialog (helper), and then opens the PIN set-up. The detail's fragment sets the fields before it
 * launches the two tasks that follow them (LockSwitchTask kinds 1 and 3).
 */
class LockSwitchController(val switchView: SwitchItem) {
    var callback: LockSwitchCallback? = null
    var helper: ConsentDialog? = null
    lateinit var loadingState: StateFlow<Boolean>
    lateinit var deviceState: StateFlow<DeviceUiData?>
    lateinit var lockOperationResult: StateFlow<UiState>
    /** Opens one of the device's lock screens by its destination id. */
    var navController: ((Int) -> Unit)? = null
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var checkWalletPayLockFeature: Flow<Int>
    /** Where the switch leads once the pass and pay check has answered; null while nothing waits. */
    var navigationAction: Int? = null

    init {
        switchView.setOnClickListener { onSwitchClicked() }
    }

    private fun onSwitchClicked() {
        // Taps while the check runs do nothing.
        if (switchView.progressing) return
        if (switchView.switchButton.isChecked) {
            navController?.invoke(R.id.lockStatusFragment)
        } else {
            navigationAction = R.id.pinSetupFragment
            helper?.setDialogVisible(true)
            callback?.invoke()
        }
    }

    /** The switch follows the check ([loading]) and the device's lock ([result], else its detail). */
    fun onLockStateChanged(loading: Boolean, result: UiState) {
        switchView.setProgressing(loading)
        val status = lockStatusOf(result, deviceState.value?.detailModel)
        switchView.setSwitchChecked(status != null && status != LockOperationStatus.FAIL)
    }

    fun onWalletPayLockFeatureChanged(value: Int) {
        val code = value
        val vm = this
        Logger2.i("DetailLockMode", "checkWalletPayLockFeature ", "feature = $code")
        // A code of zero does nothing. Any other code hides the notifier and navigates
        // only when an action is pending; a missing nav controller throws, the same way an
        // uninitialized lateinit property would.
        if (code != 0) {
            vm.helper?.setDialogVisible(false)
            val action = vm.navigationAction
            if (action != null) {
                val nav = vm.navController
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property findNavController has not been initialized"
                    )
                nav(action)
            }
        }
    }
}

/**
 * The lock of a device: the answer to the last lock request ([result]: the device's push, or the
 * request's failure), else the lock operation its [detail] tells; null while neither is known.
 */
fun lockStatusOf(result: UiState?, detail: DeviceDetailModel?): LockOperationStatus? {
    val answered = when (result) {
        is ShareSuccess -> (result.result as? LockPushResult)?.let {
            when (it.result) {
                OperationResult.SUCCESS.name -> LockOperationStatus.SUCCESS
                // An offline device takes the lock when it is online again.
                OperationResult.OFFLINE.name -> LockOperationStatus.OFFLINE
                else -> LockOperationStatus.FAIL
            }
        }
        is ShareError -> LockOperationStatus.FAIL
        else -> null
    }
    return answered ?: detail?.lockOperation?.status
}
