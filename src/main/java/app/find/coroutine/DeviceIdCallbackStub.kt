/*
 * Turns a binder call carrying a list of tag id strings into a set, stores it in the shared
 * SyncHolder's pending reference and, only when the set differs from the stored one, passes it to
 * the holder's target function. onTransact answers the interface-descriptor query itself, handles
 * transaction 1 and hands every other code to Binder.
 */
package app.find.coroutine

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import app.log.Logger2 as SLogcat
import app.util.mask as logSafe
import smarttag.DeviceIdCallback
import tags.SyncHolder

class DeviceIdCallbackStub(private val visibleTags: SyncHolder) : Binder(), DeviceIdCallback {

    init {
        attachInterface(this, "com.samsung.android.oneconnect.smarttag.service.ISmartTagDeviceIdCallback")
    }

    override fun asBinder(): IBinder {
        return this
    }

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Codes 1..16777215 are the user transaction range, so the caller's interface token is
        // checked before arguments are read; INTERFACE_TRANSACTION lies outside this range and
        // skips the check.
        if (code in 1..16777215) {
            data.enforceInterface("com.samsung.android.oneconnect.smarttag.service.ISmartTagDeviceIdCallback")
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply?.writeString("com.samsung.android.oneconnect.smarttag.service.ISmartTagDeviceIdCallback")
            return true
        } else if (code != 1) {
            return super.onTransact(code, data, reply, flags)
        } else {
            // A null list becomes an empty set, and duplicate ids collapse into one entry.
            val tagIds = data.createStringArrayList()?.toSet() ?: emptySet()

            val current = visibleTags.pending

            SLogcat.d(
                "VisibleTagProvider",
                "onGetRefreshed",
                "tagIds (${tagIds.size}) = ${tagIds.take(10).map { it.logSafe() }}"
            )

            val previous = current.get() ?: emptySet()

            // Set equality ignores order, so ["a","b"] followed by ["b","a"] logs "no change" and
            // the target is not called.
            if (previous != tagIds) {
                current.set(tagIds)

                visibleTags.target?.invoke(tagIds)
            } else {
                SLogcat.d("VisibleTagProvider", "onGetRefreshed", "no change")
            }

            reply?.writeNoException()

            return true
        }
    }
}
