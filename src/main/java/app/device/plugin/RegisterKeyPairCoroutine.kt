/*
 * Performs the key-pair registration that FmmWearableService.registerKeyPair waits on. When the
 * plugin binder is available, it sends the keys and a KeyPairResultBinder holding the caller's
 * continuation in a raw binder transaction. When the binder is missing, it resumes the
 * continuation at once with a failure.
 */
package app.device.plugin

import android.os.Parcel
import app.ble.model.EncryptionKeys
import app.util2.HelperUtils
import com.samsung.android.fme.plugin.FmeSupportProxy
import com.samsung.android.fme.plugin.KeyPairVO
import kotlin.coroutines.Continuation

class RegisterKeyPairCoroutine(
    private val service: FmmWearableService,
    private val hashId: String,
    private val type: String,
    private val validity: Int,
    private val isSelected: Boolean,
    private val encryptionKeys: EncryptionKeys?,
    private val continuation: Continuation<Result<Any?>>
) {
    suspend fun invokeSuspend() {
        val fmeSupport = (service.connector as FmmConnectorImpl).getFmeSupport().getOrNull()
        if (fmeSupport != null) {
            // When encryptionKeys is null, only a null marker is written in place of the key-pair
            // object.
            val vo = encryptionKeys?.let { KeyPairVO(it.privateKey, it.publicKey, it.iv) }
            val callback = KeyPairResultBinder(continuation)
            fmeSupport as FmeSupportProxy
            // Binder transaction 8 of IFmeSupport, written by hand
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.samsung.android.fme.plugin.IFmeSupport")
                data.writeString(hashId)
                data.writeString(type)
                data.writeInt(validity)
                data.writeInt(if (isSelected) 1 else 0)
                data.writeTypedObject(vo, 0)
                data.writeStrongInterface(callback)
                // The result arrives later through KeyPairResultBinder, which holds the continuation;
                // the reply int is read and discarded.
                fmeSupport.remote.transact(8, data, reply, 0)
                reply.readException()
                reply.readInt()
            } finally {
                reply.recycle()
                data.recycle()
            }
        } else {
            // The continuation resumes normally with a value that is itself a failure, so
            // registerKeyPair returns that failure instead of throwing.
            continuation.resumeWith(kotlin.Result.success(Result.failure<Any?>(Exception("Fmm binding Fail"))))
        }
    }
}
