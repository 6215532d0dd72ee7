package app.device.plugin

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import kotlin.coroutines.Continuation

/**
 * Result callback of the plugin's key-pair registration (FmmWearableService.registerKeyPair), the
 * continuation case of the merged account.SaCallbackStub, on the protocol of its
 * IFindingOptionSettingCallback case: transaction 1 (request id, an int, a success flag) resumes
 * with success(flag); transaction 2 (request id, an int, an error code) resumes with a failure whose
 * message is the error code.
 */
class KeyPairResultBinder(private val continuation: Continuation<Result<Any?>>) : Binder(), IInterface {
    init {
        attachInterface(this, DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code in 1..16777215) {
            data.enforceInterface(DESCRIPTOR)
        }
        when (code) {
            INTERFACE_TRANSACTION -> reply?.writeString(DESCRIPTOR)
            1 -> {
                data.readString()
                data.readInt()
                val flag = data.readInt() != 0
                continuation.resumeWith(kotlin.Result.success(Result.success(flag)))
                reply?.writeNoException()
            }
            2 -> {
                data.readString()
                data.readInt()
                val errorCode = data.readInt()
                continuation.resumeWith(kotlin.Result.success(Result.failure(Exception(errorCode.toString()))))
                reply?.writeNoException()
            }
            else -> return super.onTransact(code, data, reply, flags)
        }
        return true
    }

    companion object {
        const val DESCRIPTOR = "com.samsung.android.fme.plugin.IFindingOptionSettingCallback"
    }
}
