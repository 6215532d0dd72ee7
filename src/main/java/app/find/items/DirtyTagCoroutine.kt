/*
 * Two ItemListViewModel extensions handle a device's tag aging status. getDirtyTagStatus reads the
 * status and logs the LinkValidity that c2_2.m yields, and Invalid sends a Pair of true and the
 * device id to uiStateLiveData. updateDirtyTagStatus writes InvalidAllow and re-requests device
 * details when c2_2.m is non-null. Both log an error whenever c2_2.f returns non-null.
 */
package app.find.items

import app.finddevice.model.LinkValidity
import app.log.Logger2
import com.google.android.gms.internal.measurement.c2_2

suspend fun ItemListViewModel.getDirtyTagStatus(deviceId: String) {
    // Null when the use case skips a request made too soon after the previous one
    val status = itemTagAgingCounterStatusUseCase(deviceId)
    if (status != null) {
        val validity = c2_2.m(status) as LinkValidity?
        if (validity != null) {
            Logger2.logDebug(
                "ItemListViewModel",
                "getDirtyTagStatus",
                "status: $validity"
            )
            // Other validity values are only logged and leave the UI state unchanged.
            if (validity == LinkValidity.Invalid) {
                uiStateLiveData.i(Pair(true, deviceId))
            }
        }
        if (c2_2.f(status) != null) {
            Logger2.logError(
                "ItemListViewModel",
                "getDirtyTagStatus",
                ">> HIT <<"
            )
        }
    }
}

suspend fun ItemListViewModel.updateDirtyTagStatus(deviceId: String) {
    val status = updateItemTagAgingCounterUseCase(deviceId, LinkValidity.InvalidAllow)
    if (c2_2.m(status) != null) {
        requestDeviceDetail(deviceId, true)
    }
    val error = c2_2.f(status)
    if (error != null) {
        Logger2.logError("ItemListViewModel", "updateDirtyTagStatus", "failed: $error")
    }
}
