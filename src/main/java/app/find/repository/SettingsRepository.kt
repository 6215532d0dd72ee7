/*
 * Holds the user's settings and encryption key pair in two DataStores, exposes them as flows, and
 * syncs opt-in states and the key pair with the server. Reads go through the data flows and the
 * flows derived from them, and local writes use updateData with a builder copy of the current
 * value. Opt-in values from the server are written through AppPreferencesDataSource2 instead, and
 * refreshEvents is then bumped so observers can reload. Fetching or putting the key pair ends by
 * setting hasKeyPair to match the result.
 */
package app.find.repository

import app.ble.model.EncryptionKeys
import androidx.datastore.core.DataStore
import app.account2.AccountInfo
import app.data.prefs.AccountProvider
import app.data.prefs.KeyPairBuilder
import app.data.prefs.AppPreferencesDataSource2
import app.data.prefs.UserSettings
import app.find.network.FindPrivacyRepository
import app.find.network.NetworkDataSource
import app.log.Logger2
import app.sharing3.SessionToken
import app.util2.HelperUtils
import com.samsung.android.app.find.core.model.type.OptInType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import org.json.JSONObject

class SettingsRepository @Inject constructor(
    val settingsPreferences: @JvmSuppressWildcards DataStore<UserSettings>,
    val keyPairPreference: @JvmSuppressWildcards DataStore<app.data.prefs.KeyPair>,
    val networkDataSource: NetworkDataSource,
    val networkCommonDataSource: FindPrivacyRepository,
    val appPreferencesDataSource: AppPreferencesDataSource2
) : SessionToken {
    val data get() = settingsPreferences.data
    val keyPairFlow = keyPairPreference.data

    /** The navigation app (map type) the user picked; an unknown stored number is dropped. */
    val mappedSettingsFlow = data.mapNotNull { preferences ->
        preferences?.selectedMap
    }
    /**
     * A null settings value gives null here, whereas the mapNotNull flows skip it; the map holds
     * the location and GDPR restriction flags under their OptInType keys.
     */
    val optInFlow = data.map { preference -> preference?.mapOptIn() }

    private fun UserSettings.mapOptIn(): Map<String, Boolean> = mapOf(
        OptInType.LOCATION.type to locationAllow,
        OptInType.GDPR_RESTRICTION.type to gdprRestrict
    )

    /** The Samsung account id (mup key) the settings store keeps; its only account field. */
    val deviceFlow = data.mapNotNull { preference ->
        preference?.saUserId
    }
    /**
     * Counts applied opt-in updates, starting at 0; only a change in its value carries meaning.
     */
    val refreshEvents = MutableStateFlow(0)
    suspend fun updateHasKeyPair(hasKeyPair: Boolean) {
        Logger2.logInfo("SettingsRepository","hasKeyPair",hasKeyPair.toString())
        // updateData swaps in the changed copy atomically, and toBuilder keeps every other stored
        // field.
        settingsPreferences.updateData { it.toBuilder().setHasKeyPair(hasKeyPair).build() }
    }

    suspend fun saveAppSettings(appRegistration: AccountInfo) {
        settingsPreferences.updateData {
            it.toBuilder().setSaUserId(appRegistration.userId).build()
        }
    }

    override suspend fun setSelectedMapType(mapType: AccountProvider) {
        settingsPreferences.updateData { it.toBuilder().setSelectedMap(mapType).build() }
    }

    suspend fun setPinCode(pinCode: String) {
        settingsPreferences.updateData { it.toBuilder().setPinCode(pinCode).build() }
    }

    fun getSettingsFlow() = data

    fun observeSettings() = data

    /** Reads the opt-in states from the server and applies them to the local settings. */
    override suspend fun fetchSettingsInfo() {
        // Failures are only logged, so the local settings stay as they were.
        networkCommonDataSource.fetchOptInStates().onSuccess { applyOptInSettings(it) }
            .onFailure { Logger2.logError("SettingsRepository", "fetchSettingsInfo", "exception : $it") }
    }

    override suspend fun updateKeyPair(keyPair: EncryptionKeys, lastModifiedTime: Long) {
        Logger2.logInfo ("SettingsRepository", "updateKeyPair", ">> HIT <<")
        // The casts expect the stored value's builder to be a KeyPairBuilder; any other type makes
        // them throw ClassCastException inside updateData.
        keyPairPreference.updateData {
            (it.toBuilder() as KeyPairBuilder)
                .setPrivateKey(keyPair.privateKey)
                .setPublicKey(keyPair.publicKey)
                .setIv(keyPair.iv)
                .setTimeUpdated(lastModifiedTime)
                .build() as app.data.prefs.KeyPair
        }
    }

    /**
     * A null server result clears hasKeyPair before returning null. On success the keys
     * are stored first and the flag set after, so a reader seeing hasKeyPair true finds the keys
     * already written.
     */
    override suspend fun fetchKeyPair(mupKey: String):EncryptionKeys?{
        val result = networkDataSource.fetchUserKey(mupKey)
        result?:run{
            updateHasKeyPair(false)
            Logger2.logInfo("SettingsRepository", "fetchKeyPair", "No KeyPair on server")
            return null
        }
        Logger2.logInfo("SettingsRepository","fetchKeyPair","Success : FetchKeyPair")
        val encryptionKeys = EncryptionKeys(result.privateKey,result.publicKey,result.iv)
        // The server's timeUpdated is stored as the modification time, not the local clock.
        updateKeyPair(encryptionKeys,result.timeUpdated)
        updateHasKeyPair(true)
        return encryptionKeys
    }

    suspend fun getSettingsJson(): JSONObject {
        val settingsJson = JSONObject()
        // first() reads one snapshot; only selectedMap is added, so the JSON has at most that key,
        // and a null snapshot gives an empty object.
        settingsPreferences.data.first()?.apply {
            settingsJson.put("SelectedMap",selectedMap)
        }
        return settingsJson
    }
    suspend fun applyOptInSettings(map: Map<String,Any>){
        // A missing key counts as false, but a present non-Boolean value makes the cast throw; for
        // example, a String GDPR value throws after the location flag is already saved, and
        // refreshEvents is not bumped.
        val locationAllow = (map[OptInType.LOCATION.type] ?: false) as Boolean
        appPreferencesDataSource.setLocationAllow(locationAllow)
        val gdprAllow = (map[OptInType.GDPR_RESTRICTION.type] ?: false) as Boolean
        appPreferencesDataSource.setGdprRestrict(gdprAllow)

        // Increments the counter, since a StateFlow only notifies on a changed value, so every
        // call reaches the collectors.
        refreshEvents.update { it + 1 }
    }
    override suspend fun putOptIn( mupKey: String, optInType: String,value: Boolean) : Boolean{
        // runCatching turns any exception thrown by setOptIn into a logged error and a false
        // result.
        val result = runCatching {
             networkCommonDataSource.setOptIn(optInType,mupKey,value)
        }
        result.exceptionOrNull()?.apply {
            Logger2.logError("SettingsRepository","putOptIn","exception : $this")
        }
        return result.getOrDefault(false)
    }
    override suspend fun putKeyPair(mupKey: String,encryptionKeys: EncryptionKeys){
        val result = networkDataSource.putUserKey(mupKey,encryptionKeys)
        // The local flag follows the upload result, so a failed put sets hasKeyPair false even if
        // keys are already stored locally.
        if (result) {
            Logger2.logInfo("SettingsRepository","putKeyPair","Success : Put keyPair")
            updateHasKeyPair(true)
        } else {
            Logger2.logInfo("SettingsRepository","putKeyPair","Fail : Put keyPair")
            updateHasKeyPair(false)
        }
    }
}
