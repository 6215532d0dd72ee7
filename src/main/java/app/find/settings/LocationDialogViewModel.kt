/*
 * Holds the location consent dialog's state and sends the location opt-in. It moves uiState from
 * DialogIdle to DialogChecking while the request runs, then to DialogDone, and returns the
 * request's result.
 */
package app.find.settings

import androidx.lifecycle.ViewModel
import app.find.dialog.DialogChecking
import app.find.dialog.DialogDone
import app.find.dialog.DialogIdle
import app.find.dialog.LocationSnapshot
import app.sharing3.SessionToken
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class LocationDialogViewModel @Inject constructor(
    private val settingsRepository: SessionToken,
    private val getCurrentDeviceIdUseCase: DeviceIdUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow<LocationSnapshot>(DialogIdle)
    val uiState = _uiState.asStateFlow()

    suspend fun checkLocationPermission(): Boolean {
        // The loop retries until its compareAndSet wins, so the state is overwritten whatever it
        // held before.
        do {
            val value = _uiState.value
        } while (!_uiState.compareAndSet(value, DialogChecking))
        // If getDeviceId or putOptIn throws, the state stays DialogChecking and the dialog's
        // buttons remain disabled.
        val currentDeviceId = getCurrentDeviceIdUseCase.getDeviceId()
        val isLocationPermissionGranted =
            settingsRepository.putOptIn(
                "LOCATION", currentDeviceId, false
            )

        do {
            val value = _uiState.value
        } while (!_uiState.compareAndSet(value, DialogDone))
        return isLocationPermissionGranted
    }
}
