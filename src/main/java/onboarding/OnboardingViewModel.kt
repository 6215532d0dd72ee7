package onboarding

import account.AccountManager2 as AccountManager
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

    /** True when the signed-in account's country code is [countryCode] (e.g. "KOR"). */
    fun isCountry(countryCode: String): Boolean = accountManager.buildAccountInfo().countryCode == countryCode
}
