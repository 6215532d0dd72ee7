package app.sharing3

import app.ble.model.EncryptionKeys
import app.data.prefs.AccountProvider

/** The repository interface that SettingsRepository implements. */
interface SessionToken {
    suspend fun fetchKeyPair(mupKey: String) :EncryptionKeys?
    suspend fun putKeyPair(mupKey: String,encryptionKeys: EncryptionKeys)
    suspend fun putOptIn( mupKey: String, optInType: String,value: Boolean) : Boolean
    suspend fun updateKeyPair(keyPair: EncryptionKeys, lastModifiedTime: Long)
    /** Stores the navigation app (map type) the user picked for directions. */
    suspend fun setSelectedMapType(mapType: AccountProvider)
    /** Reads the opt-in settings from the server into the local settings (the sync chain's SettingWorker). */
    suspend fun fetchSettingsInfo()
}
