package app.flow3

import account.AccountManager2
import app.data.prefs.AppPreferencesDataSource2
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull

/**
 * Supplies the account id and device hash id; the account id may come from a cached build or from
 * waiting on account info.
 */
class DeviceIdentityProvider @Inject constructor(
    private val appPreferencesDataSource: AppPreferencesDataSource2,
    private val accountManager: AccountManager2,
) {
    /** The account manager, for callers that need the account's token info. */
    val saManager: AccountManager2 get() = accountManager

    fun getAccountId(): String = accountManager.buildAccountInfo().userId

    /**
     * Takes only the first emitted device id; returns an empty string when the flow completes
     * without a value or emits null.
     */
    suspend fun getDeviceHashId(): String =
        appPreferencesDataSource.getCurrentDeviceId().firstOrNull() ?: ""

    /**
     * Re-reads this device's id state after a failed family-share operation: with
     * updateToRegistered, a device that has an id is marked as registered again (its push token
     * registration flag). Returns the id read, empty when there is none.
     */
    suspend fun observeDataState3(updateToRegistered: Boolean): String {
        val deviceId = getDeviceHashId()
        if (updateToRegistered && deviceId.isNotEmpty()) {
            appPreferencesDataSource.setPushTokenRegistered(true)
        }
        return deviceId
    }

    suspend fun loadAccountId(): String {
        val accountId = accountManager.buildAccountInfo().userId
        // An empty cached id means the account info is not loaded yet, so only then does the call
        // suspend.
        if (accountId.isNotEmpty()) return accountId
        // No cached account id yet: wait for the account info
        return accountManager.waitForSAInfo().userId
    }
}
