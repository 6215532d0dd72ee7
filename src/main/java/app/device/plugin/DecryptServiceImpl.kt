/*
 * Connects to the plugin's IFmeSupport binder that the connector provides, for two jobs.
 * fetchKeyPair asks it for a device's key pair and repackages the reply as EncryptionKeys.
 * decryptLocation passes the device ids and those stored keys to the proxy's sendRequest.
 * fetchKeyPair yields null when the support lookup gives nothing or the reply carries no pair.
 * decryptLocation yields null after logging any thrown failure.
 */
package app.device.plugin

import app.ble.model.EncryptionKeys
import android.os.Parcel
import base.BaseFmmService
import com.samsung.android.fme.plugin.FmeSupportProxy
import com.samsung.android.fme.plugin.KeyPairVO
import app.log.Logger2
import java.io.Serializable

class DecryptServiceImpl(private val service: FmmConnectorImpl) : BaseFmmService(service) {

    suspend fun fetchKeyPair(deviceId: String): EncryptionKeys? {
        // Errors thrown by getKeyPair, such as a failed transact, are not caught here and reach
        // the caller.
        return (service.getFmeSupport().getOrNull() as FmeSupportProxy?)?.let { getKeyPair(it, deviceId) }?.let {
            EncryptionKeys(
                it.privateKey,
                it.publicKey,
                it.iv,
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
        // getOrThrow sends a failed support lookup into the same catch as a failing request, so
        // both end as a logged null.
        return try {
            (service.getFmeSupport().getOrThrow() as FmeSupportProxy).sendRequest(deviceId, compositeDeviceId, privateKey, publicKey, iv)
        } catch (exc: Throwable) {
            Logger2.logError(TAG, FUNC_DECRYPT_LOCATION, "error occurred. ${exc.message}")
            null
        }
    }

    /**
     * IFmeSupport's key-pair query, written by hand as RegisterKeyPairCoroutine writes transaction
     * 8: the device id goes out, a typed KeyPairVO (or none) comes back. The decompiled proxy has no
     * such method; 9 is the number the stand-in plugin answers to.
     */
    private fun getKeyPair(fmeSupport: FmeSupportProxy, deviceId: String): KeyPairVO? {
        // Both parcels are taken from the pool and handed back in the finally block, even when
        // transact or readException throws.
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
            data.writeString(deviceId)
            fmeSupport.remote.transact(9, data, reply, 0)
            // readException rethrows any exception the remote side wrote, so the typed read only
            // runs on success.
            reply.readException()
            return reply.readTypedObject(KeyPairVO.CREATOR)
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    companion object {
        private const val TAG = "FmmDecryptServiceImpl"
        private const val FUNC_DECRYPT_LOCATION = "decryptLocation"
    }
}
