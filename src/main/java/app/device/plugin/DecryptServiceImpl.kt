package app.device.plugin

import app.ble.model.EncryptionKeys
import app.common.ConcurrentMapWrapper
import app.log.Logger2
import java.io.Serializable

class DecryptServiceImpl(private val service: ConsentAppState) : ConcurrentMapWrapper(service) {

    /**
     * Returns null when the plugin is unavailable or has no key pair for this device; the plugin's
     * keys are copied field by field into EncryptionKeys.
     */
    suspend fun fetchKeyPair(deviceId: String): EncryptionKeys? {
        return service.getFmePlugin().getOrNull()?.getKeyPair(deviceId)?.let {
            EncryptionKeys(
                privateKey = it.privateKey,
                publicKey = it.publicKey,
                iv = it.iv,
            )
        }
    }

    suspend fun decryptLocation(
        deviceId: String,
        compositeDeviceId: String,
        privateKey: String,
        publicKey: String,
        iv: String,
    ): Serializable? {
        // Every failure, including a missing plugin from getOrThrow, is logged and turned into
        // null, so callers cannot tell an error from an empty result.
        return try {
            service.getFmePlugin().getOrThrow()?.sendRequest(deviceId, compositeDeviceId, privateKey, publicKey, iv)
        } catch (exc: Throwable) {
            Logger2.logError(TAG, FUNC_DECRYPT_LOCATION, "error occurred. ${exc.message}")
            null
        }
    }

    companion object {
        private const val TAG = "FmmDecryptServiceImpl"
        private const val FUNC_DECRYPT_LOCATION = "decryptLocation"
    }
}
