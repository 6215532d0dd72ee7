package app.devicedetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import account.AccountManager2 as AccountManager
import account.SAManager
import com.samsung.android.app.find.core.model.lostmode.LostModeModel
import com.samsung.android.app.find.core.model.type.DeviceType
import device.state.LostModeHandler
import app.device.ui.UiState as LostModeState
import kotlinx.coroutines.flow.StateFlow

class LostModeViewModel(
    accountManager: AccountManager,
    private val lostModeHandler: LostModeHandler,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction; requires the account manager to be an SAManager or the cast
     * throws.
     */
    private val accountId: String = (accountManager as SAManager).buildAccountInfo().userId

    private val deviceId: String = savedStateHandle.get<String>("device_id") ?: ""

    /**
     * A stored type that is not a valid enum name throws here; absent defaults to PHONE.
     */
    private val deviceType: DeviceType = DeviceType.valueOf(savedStateHandle["device_type"] ?: "PHONE")

    private var lostModeModel: LostModeModel? = null

    var pendingName: String? = ""

    /**
     * Observed with the device id from saved state, which is empty when the argument is missing.
     */
    val lostModeState: StateFlow<LostModeState> = lostModeHandler.observe(deviceId)
}
