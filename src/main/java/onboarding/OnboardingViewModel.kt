package onboarding

import account.AccountManager2 as AccountManager
import account.RequiredConsentState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.prefs.AppPreferencesDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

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
}
