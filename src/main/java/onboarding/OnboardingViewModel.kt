package onboarding

import account.AccountManager2 as AccountManager
import account.RequiredConsentState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.prefs.AppPreferencesDataSource
import com.samsung.android.app.find.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Holds the preferences source and account manager so onboarding extensions can read stored flags.
 */
class OnboardingViewModel(val appPreferencesDataSource: AppPreferencesDataSource, val accountManager: AccountManager) : ViewModel() {
    private val _permissionNoticeShown = MutableStateFlow(false)

    /** Whether the permission notice step has been shown in this onboarding run. */
    val permissionNoticeShown: StateFlow<Boolean> = _permissionNoticeShown

    fun setPermissionNoticeShown(shown: Boolean) {
        _permissionNoticeShown.value = shown
    }

    private val _uiState = MutableLiveData(TnCUiState())

    /** The terms-and-conditions step's state: whether it waits, and the account's required consent. */
    val uiState: LiveData<TnCUiState> = _uiState

    fun setLoading(loading: Boolean) {
        _uiState.value = (_uiState.value ?: TnCUiState()).copy(isLoading = loading)
    }

    /**
     * Asks the account service whether the account still has terms to agree to (its required
     * consent) and publishes the answer; the step waits meanwhile.
     */
    suspend fun checkRequiredConsent() {
        setLoading(true)
        val consent = accountManager.requestRequiredConsent {}
        _uiState.value = TnCUiState(false, consent)
    }

    /** True when the signed-in account's country code is [countryCode] (e.g. "KOR"). */
    fun isCountry(countryCode: String): Boolean = accountManager.buildAccountInfo().countryCode == countryCode

    private val _locationInfoUiState = MutableStateFlow(LocationInfoUiState())

    /** The location-information step's state (ShowLocationInfoFragment): whether it checks the location permission. */
    val locationInfoUiState: StateFlow<LocationInfoUiState> = _locationInfoUiState

    private val locationInfoMessages = Channel<Int>(Channel.BUFFERED)

    /** Messages (string ids) the location-information step shows once. */
    val locationInfoEvents: Flow<Int> = locationInfoMessages.receiveAsFlow()

    private val locationPermissionChecks = Channel<Unit>(Channel.BUFFERED)

    /** Asks the location-information step to check the app's location permission (the step has the context and the launcher). */
    val locationPermissionRequests: Flow<Unit> = locationPermissionChecks.receiveAsFlow()

    private val locationInfoDestinations = Channel<Int>(Channel.BUFFERED)

    /** The destinations the location-information step goes on to. */
    val locationInfoNavigation: Flow<Int> = locationInfoDestinations.receiveAsFlow()

    /** The location-information step's button: the location permission is checked first; the step waits meanwhile. */
    fun requestLocationConsent() {
        _locationInfoUiState.value = LocationInfoUiState(isLoading = true)
        locationPermissionChecks.trySend(Unit)
    }

    /**
     * The location permission's answer: granted, the step goes on to the guardian's agreement
     * (parentAgreementFragment); refused, it stays and says why.
     */
    fun onLocationPermissionResult(granted: Boolean) {
        _locationInfoUiState.value = LocationInfoUiState(isLoading = false)
        if (granted) {
            locationInfoDestinations.trySend(R.id.parentAgreementFragment)
        } else {
            locationInfoMessages.trySend(R.string.location_info_permission_needed)
        }
    }
}
