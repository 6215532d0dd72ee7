package app.milebex.viewer

import account.AccountManager2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.finddevice.model.LostMode
import app.log.Logger2
import com.samsung.android.app.find.R
import kotlinx.coroutines.launch
import result.DecryptSuccess
import app.tagsettings.GetItemDetailUseCase
import app.tagsettings.LostModeSender
import app.util.LoadingState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * View model of MileBexSetFragment, where the lost-mode message, e-mail and phone number of an
 * item are entered and sent (UseCaseCoroutine.updateMileBexSet does the sending).
 */
class MileBexSetViewModel(
    val getItemDetailUseCase: GetItemDetailUseCase,
    val updateLostModeUseCase: LostModeSender,
    val accountManager: AccountManager2,
) : ViewModel() {
    /** String resource of the progress dialog while the request runs; 0 closes it. */
    val progressMessage = MutableSharedFlow<Int>(replay = 1)

    /** Outcome of the last request (true on success), handed to the screen once. */
    val updateResult = MutableLiveData<LoadingState>()

    /**
     * Turns the item's lost mode on with this message and contact, as UseCaseCoroutine.updateMileBexSet
     * sends it (an empty message is the predefined one): the progress popup shows while the request
     * runs, then updateResult carries the outcome, true only when the server took it.
     */
    fun turnOn(deviceId: String, message: String, phoneNumber: String, email: String) {
        viewModelScope.launch {
            progressMessage.emit(R.string.items_lost_mode_processing)
            val result = updateLostModeUseCase.sendLostMode(deviceId, LostMode(true, message, if (message.length == 0) "PREDEFINED" else "CUSTOM", phoneNumber, email))
            if (result is DecryptSuccess<*>) Logger2.logDebug("MileBexSetViewModel", "updateMileBex.Success", ">> HIT <<")
            else Logger2.logError("MileBexSetViewModel", "updateMileBex.Failure", "failed: $result")
            updateResult.value = LoadingState(result is DecryptSuccess<*>)
            progressMessage.emit(0)
        }
    }
}
