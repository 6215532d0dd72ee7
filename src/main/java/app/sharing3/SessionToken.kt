package app.sharing3

import app.ble.model.EncryptionKeys

/** The repository interface that SettingsRepository implements. */
interface SessionToken {
    suspend fun fetchKeyPair(mupKey: String) :EncryptionKeys?
    suspend fun putKeyPair(mupKey: String,encryptionKeys: EncryptionKeys)
    suspend fun putOptIn( mupKey: String, optInType: String,value: Boolean) : Boolean
    suspend fun updateKeyPair(keyPair: EncryptionKeys, lastModifiedTime: Long)
}
