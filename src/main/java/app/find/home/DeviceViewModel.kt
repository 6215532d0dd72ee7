/*
 * Hilt view model that reads and writes onboarding and notification preferences and reports this
 * device's type to D2dRepository. Preference access goes through AppPreferencesDataSource as
 * suspend calls. fetchDeviceType combines FMM support info with a tablet-or-phone type from a
 * system feature check.
 */
package app.find.home

import app.data.prefs.AppPreferencesDataSource
import android.content.Context
import com.samsung.android.app.find.core.model.type.DeviceType
import account.AccountManager2 as AccountManager
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import app.sharing3.D2dRepository
import app.device.plugin.FmmCurrentDeviceService

@HiltViewModel
class DeviceViewModel @Inject constructor(
    private val d2dRepository: D2dRepository,
    private val fmmCurrentDeviceService: FmmCurrentDeviceService,
    private val appPreferencesDataSource: AppPreferencesDataSource,
    val accountManager: AccountManager
) : ViewModel() {

    suspend fun checkNotifyEnabled(): Boolean {
        // Takes only the first emitted value, and a null preference counts as disabled.
        return appPreferencesDataSource.getNotifyCheck().first() ?: false
    }
    
    /** Records that the first-run onboarding is finished. */
    suspend fun setDoneOnboarding(done: Boolean) = appPreferencesDataSource.setDoneOnboarding(done)

    suspend fun fetchDeviceType(context: Context): Result<Any?> {
        val fmmSupportInfo = fmmCurrentDeviceService.getFmmSupportInfo(context)
        
        // A device without the tablet category feature is reported as a phone.
        val deviceType = if (context.packageManager.hasSystemFeature("com.samsung.feature.device_category_tablet")) {
             DeviceType.TAB
        } else {
             DeviceType.PHONE
        }.type
        
        // The repository's Result is returned as is for the caller to inspect.
        return d2dRepository.setFindingOption(
            fmmSupportInfo,
            deviceType,
            2,
            true,
            null
        )
    }
}
