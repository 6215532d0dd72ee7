package app.devicedetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.samsung.android.app.find.core.model.type.DeviceType
import device.state.LockModeHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import app.device.ui.DeviceLoadingState
import com.samsung.android.app.find.core.model.lostmode.LockModeModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PinEditViewModel(
    private val lockOperationHandler: LockModeHandler,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val errorState = MutableStateFlow<ListItemType?>(null)

    private val deviceId: String = savedStateHandle["device_id"] ?: ""
    /**
     * A missing type falls back to PHONE. An unknown name makes valueOf throw when the view model
     * is created.
     */
    val deviceType = DeviceType.valueOf(savedStateHandle["device_type"] ?: "PHONE")

    private val pinState = MutableStateFlow(LockModeUiState())
    val pinFlow = pinState.asStateFlow()

    val gridSpan : Int
        get() = if (deviceType == DeviceType.WATCH) 4 else 8


    companion object {
        fun validatePin(pin: LockModeUiState) : ListItemType {
                // An empty pin passes, so the error only appears once typing starts. The length
                // check wins over the mismatch check: a pin "12" with confirm "99" reports only
                // the length error.
                return if (pin.pin.isNotEmpty() && pin.pin.length < 4) {
                    ListItemType.PIN_LENGTH_AT_LEAST_4_ERROR
                } else if (pin.confirmPin.isNotEmpty() && pin.pin != pin.confirmPin) {
                    ListItemType.PIN_DONT_MATCH_ERROR
                } else {
                    ListItemType.NONE
                }

            }

    }

    fun updatePin(pin: String) {
        pinState.update {
            LockModeUiState(pin, it.confirmPin, it.message, it.contact, it.error)
        }
    }

    fun updateConfirmPin(confirmPin: String) {
        pinState.update {
            LockModeUiState(it.pin, confirmPin, it.message, it.contact, it.error)
        }
    }

    /** The longest PIN the device takes (the PIN fields' counters and limits). */
    fun maxPinLength(): Int = gridSpan

    fun changeMessage(message: String) {
        pinState.update { LockModeUiState(it.pin, it.confirmPin, message, it.contact, it.error) }
    }

    fun changeNumber(contact: String) {
        pinState.update { LockModeUiState(it.pin, it.confirmPin, it.message, contact, it.error) }
    }

    /** Checks the PIN and its confirmation, shows the outcome, and tells whether they may be sent. */
    fun validateInputText(): Boolean {
        val error = validatePin(pinState.value)
        pinState.update { LockModeUiState(it.pin, it.confirmPin, it.message, it.contact, error) }
        return error == ListItemType.NONE
    }

    private val _navigationResult = MutableSharedFlow<Any>(1)

    /** Told once the lock request sent by [doOnNext] has ended, taken or refused: the screen closes. */
    val navigationResult: SharedFlow<Any> = _navigationResult.asSharedFlow()

    /**
     * Locks the device (lost mode on) with the PIN, the message and the number typed: the lock
     * handler asks the server, and the request's outcome is waited for in the view model's scope.
     */
    fun doOnNext() {
        val state = pinState.value
        lockOperationHandler.put(deviceId, LockModeModel(deviceId, state.message, state.contact, state.pin))
        viewModelScope.launch {
            val outcome = lockOperationHandler.flowFor(deviceId).first { it != DeviceLoadingState }
            _navigationResult.emit(outcome)
        }
    }
}
