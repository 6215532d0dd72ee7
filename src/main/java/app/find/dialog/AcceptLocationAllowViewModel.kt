package app.find.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AccountManager2
import app.data.prefs.AppPreferencesDataSource2
import app.settings.SettingsRepository
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class AcceptLocationAllowViewModel @Inject constructor(
    private val getUseOfLocationUrlsUseCase: UseOfLocationUrlUseCase,
    private val getCurrentDeviceIdUseCase: DeviceIdUseCase,
    private val appPreferencesDataSource: AppPreferencesDataSource2,
    private val accountManager: AccountManager2,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {

    /**
     * Holds ListOwnerTypeMapping until the loads below finish.
     */
    private val _uiState = MutableStateFlow<BaseDialogUiState>(ListOwnerTypeMapping)
    val uiState: StateFlow<BaseDialogUiState> = _uiState.asStateFlow()

    init {
        // Both use cases run concurrently on the IO dispatcher. awaitAll rethrows the first
        // failure, which the catch maps back to ListOwnerTypeMapping.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val locationUrlData = async {
                    getUseOfLocationUrlsUseCase.invoke()
                }
                val deviceId = async {
                    getCurrentDeviceIdUseCase.invoke()
                }

                listOf(locationUrlData, deviceId).awaitAll()

                // getCompleted is valid here only because awaitAll has already finished both
                // deferreds.
                val locationUrls = locationUrlData.getCompleted()
                if (locationUrls.hasError) {
                    // Revocation and the reason save are skipped when there is no device id. The
                    // account sync still runs.
                    deviceId.getCompleted()?.let {
                        settingsRepository.revokeOrgQrIfOrgQrIsConnected(it, consumedByRemote = false)
                        appPreferencesDataSource.saveClearedByRemoteReason(ContextExecutor.getDeleteReason(it))
                    }
                    accountManager.syncCurrentAccount()
                    _uiState.value = ListOwnerTypeMapping
                    return@launch
                }

                _uiState.value = ErrorState(
                    getUseOfLocationUrl = locationUrls.location,
                    getPrivacyPolicyUrl = locationUrls.privacy
                )
            } catch (e: Exception) {
                _uiState.value = ListOwnerTypeMapping
            }
        }
    }
}
