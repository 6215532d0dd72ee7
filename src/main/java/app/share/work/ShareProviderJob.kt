/*
 * Runs one provider query picked by index and returns it untyped: 0 and 1 call the provider, and
 * any other index reads the first value of a preference flow.
 */
package app.share.work

import app.data.prefs.AppPreferencesDataSource
import com.samsung.android.app.find.provider.FindShareProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class ShareProviderJob(
    private val provider: FindShareProvider,
    private val index: Int
) {
    suspend fun run(): Any? = when (index) {
        0 -> provider.queryIsRepDevice()
        1 -> provider.queryShareList()
        2 -> (provider.appPreferencesDataSource as AppPreferencesDataSource).getDoneOnboarding().first()
        // A null first value or an empty flow yields false.
        3 -> (provider.appPreferencesDataSource as AppPreferencesDataSource).getLocationAllow().firstOrNull() == true
        else -> (provider.appPreferencesDataSource as AppPreferencesDataSource).getPushTokenRegistered().first()
    }
}
