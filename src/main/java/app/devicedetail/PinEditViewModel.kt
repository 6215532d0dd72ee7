package app.devicedetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.samsung.android.app.find.core.model.type.DeviceType
import device.state.LockModeHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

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
    private val deviceType = DeviceType.valueOf(savedStateHandle["device_type"] ?: "PHONE")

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

}
