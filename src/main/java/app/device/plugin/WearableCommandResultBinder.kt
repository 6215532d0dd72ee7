package app.device.plugin

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import app.log.Logger2

/**
 * The plugin's WearableCommandResultCallback for FmmWearableService.sendBundleRequest (the kind 7
 * case of the merged account.SaCallbackStub): transaction 1 carries a request id and an optional
 * Bundle whose "result" string goes to [onResult] (null when the Bundle is absent).
 */
class WearableCommandResultBinder(private val onResult: (Any?) -> Any?) : Binder(), IInterface {
    init {
        attachInterface(this, DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code in 1..16777215) {
            data.enforceInterface(DESCRIPTOR)
        }
        if (code == INTERFACE_TRANSACTION) {
            reply?.writeString(DESCRIPTOR)
            return true
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags)
        }
        // The request id is read only to move past it.
        data.readString()
        val bundle = if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else null
        val result = bundle?.getString("result")
        Logger2.logDebug("FmmWearableServiceImpl", "requestOperation", "param : $result")
        onResult(result)
        reply?.writeNoException()
        return true
    }

    companion object {
        const val DESCRIPTOR = "com.samsung.android.fme.plugin.WearableCommandResultCallback"
    }
}
