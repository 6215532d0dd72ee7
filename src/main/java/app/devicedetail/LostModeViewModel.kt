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
import app.device.ui.DeviceLoadingState
import app.device.ui.ShareSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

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
    val deviceType: DeviceType = DeviceType.valueOf(savedStateHandle["device_type"] ?: "PHONE")

    var lostModeModel: LostModeModel? = null

    var pendingName: String? = ""

    /**
     * Observed with the device id from saved state, which is empty when the argument is missing.
     */
    val lostModeState: StateFlow<LostModeState> = lostModeHandler.observe(deviceId)

    /**
     * The handler's state of this device as the lost-mode screens read it. The first model read
     * while none is held becomes [lostModeModel] (a model set by the screen is kept).
     */
    fun getLostModeModelState(): Flow<LostModeModelState> = lostModeState.map { state ->
        when (state) {
            is ShareSuccess -> {
                if (lostModeModel == null) lostModeModel = state.result as LostModeModel?
                if (lostModeModel != null) LostModeModelState.DEVICE_AND_DEFINITION else LostModeModelState.ERROR
            }
            DeviceLoadingState -> LostModeModelState.LOADING
            else -> LostModeModelState.ERROR
        }
    }

    /** Sends [model] (lost mode on or off, its message) to the device through the lost-mode handler. */
    fun updateLostModeModel(model: LostModeModel) {
        lostModeHandler.put(deviceId, model)
    }
}
