package app.obtazo.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Runs the family-share sync in viewModelScope, so it is cancelled when the ViewModel is cleared.
 * The listener gets the Boolean result from the use case.
 */
fun ObtaZoViewModel.requestRing(
    deviceId: String,
    remoteId: String,
    isRing: Boolean,
    listener: (Boolean) -> Unit
) {
    viewModelScope.launch {
        setObtaZoUseCase.syncObtaZo(
            deviceId,
            remoteId,
            userIdProvider.getUserId(),
            isRing,
            { listener(it) }
        )
    }
}
