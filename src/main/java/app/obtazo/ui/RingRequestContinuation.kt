package app.obtazo.ui

import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.core.model.type.ObtaZoType
import kotlinx.coroutines.launch

/**
 * Runs the family-share sync in viewModelScope, so it is cancelled when the ViewModel is cleared.
 * The listener gets the result from the use case (ObtaZoType.Result).
 */
fun ObtaZoViewModel.requestRing(
    deviceId: String,
    remoteId: String,
    isRing: Boolean,
    listener: (ObtaZoType.Result) -> Any?
) {
    viewModelScope.launch {
        setObtaZoUseCase.sync(
            deviceId,
            remoteId,
            getAccountIdUseCase.loadAccountId(),
            isRing,
            { listener(it as ObtaZoType.Result) }
        )
    }
}
