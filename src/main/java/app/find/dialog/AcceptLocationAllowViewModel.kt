package app.find.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AccountManager2
import app.data.prefs.AppPreferencesDataSource2
import app.find.repository.SettingsRepository
import app.log.Logger2
import com.samsung.android.app.find.domain.usecase.settings.CommandManager
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AcceptLocationAllowViewModel @Inject constructor(
    private val getUseOfLocationUrlsUseCase: UseOfLocationUrlUseCase,
    private val getCurrentDeviceIdUseCase: DeviceIdUseCase,
    private val appPreferencesDataSource: AppPreferencesDataSource2,
    private val accountManager: AccountManager2,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {

    /**
     * Holds DialogIdle until the user accepts; DialogDone once location use is allowed.
     */
    private val _uiState = MutableStateFlow<LocationSnapshot>(DialogIdle)
    val uiState: StateFlow<LocationSnapshot> = _uiState.asStateFlow()
    val uiStateFlow: MutableStateFlow<LocationSnapshot> get() = _uiState

    /** The use-of-location page the dialog links; null until loaded or when the load failed. */
    val useOfLocationUrl = MutableStateFlow<String?>(null)

    init {
        // The page link and the stored allow flag are read concurrently on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                useOfLocationUrl.value = getUseOfLocationUrlsUseCase.invoke(
                    if (accountManager.isKidAccount()) CommandManager.CHILD else CommandManager.ADULT
                )
            } catch (e: Exception) {
                Logger2.logError("AcceptLocationAllowViewModel", "init", "use of location url: $e")
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            appPreferencesDataSource.getLocationAllow().collect { allowed ->
                Logger2.logInfo("AcceptLocationAllowViewModel", "getLocationAllow", allowed.toString())
                // Only a true value closes the dialog; false leaves the state as it is. While an
                // accept is in flight its own outcome decides.
                if (allowed && _uiState.value != DialogChecking) _uiState.value = DialogDone
            }
        }
    }

    /**
     * Allows location, reports the opt-in to the server and stores the reported result, so a
     * failed opt-in turns location allow back off.
     */
    fun acceptLocationAllow() {
        _uiState.value = DialogChecking
        viewModelScope.launch(Dispatchers.IO) {
            try {
                appPreferencesDataSource.setLocationAllow(true)
                val result = settingsRepository.putOptIn("LOCATION", getCurrentDeviceIdUseCase.getDeviceId(), true)
                Logger2.logInfo("AcceptLocationAllowViewModel", "putOptInCallback", result.toString())
                appPreferencesDataSource.setLocationAllow(result)
                _uiState.value = if (result) DialogDone else ErrorState(IllegalStateException("opt-in refused"))
            } catch (e: Exception) {
                _uiState.value = ErrorState(e)
            }
        }
    }
}
