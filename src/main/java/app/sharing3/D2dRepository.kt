package app.sharing3

import app.ble.model.EncryptionKeys

/** The repository interface that D2dRepositoryImpl implements. */
interface D2dRepository {
    suspend fun setFindingOption(
        hashId: String,
        fmid: String,
        automationId: Int,
        enable: Boolean,
        encryptionKeys: EncryptionKeys,
        ) : Result<Boolean>
}
