/*
 * Answers three questions for the permission-notice screen: whether the account country is "KOR",
 * whether offline finding is on for the current device, and whether the notify check was stored as
 * done.
 */
package app.find.home

import account.AccountManager2
import androidx.lifecycle.ViewModel
import app.data.prefs.AppPreferencesDataSource2
import app.device.plugin.FmmCurrentDeviceService
import app.log.Logger2
import com.samsung.android.app.find.domain.model.OfflineOption as OfflineFindingState
import kotlinx.coroutines.flow.first

class PermissionNotifyViewModel(
    private val accountManager: AccountManager2,
    private val appPreferencesDataSource: AppPreferencesDataSource2,
    private val fmmCurrentDeviceService: FmmCurrentDeviceService,
) : ViewModel() {

    override fun onCleared() {
        Logger2.logDebug(TAG, "onCleared", ">> HIT <<")
    }

    fun isKoreaAccount(): Boolean {
        return accountManager.buildAccountInfo().countryCode == "KOR"
    }

    suspend fun fetchNotifyStatus(): Boolean? {
        // Null when the device service reports no setting; any option other than Off counts as on.
        return fmmCurrentDeviceService.getCurrentDeviceOfflineFinding()?.let {
            it != OfflineFindingState.Off
        }
    }

    suspend fun checkNotifyEnabled(): Boolean {
        // A missing stored value reads as not enabled.
        return appPreferencesDataSource.getNotifyCheck().first() ?: false
    }

    companion object {
        private const val TAG = "PermissionNotifyViewModel"
    }
}
