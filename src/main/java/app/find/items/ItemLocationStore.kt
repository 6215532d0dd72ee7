/*
 * Requests fresh locations for tracked items and writes them to each item's geo-location record.
 * requestLocations picks items whose refresh isn't already running and whose location is over a
 * minute old, then splits them: items that are mine and not out of range get one device location
 * read applied through updateItemLocation, and the rest go through a server refresh flow. Each
 * item's observableData.refreshLocation is set true when its request starts and cleared when it
 * ends, which also keeps requestLocations from asking again meanwhile. updateItemLocation attaches
 * a battery level, preferring the connected reading and falling back to getBatteryLevel.
 */
package app.find.items

import android.location.Location
import app.finddevice.model.BatteryLevel
import app.finddevice.model.ConnectionState
import app.log.Logger2
import result.DecryptFailure
import result.DecryptSuccess
import app.tagsettings.DeviceLookupUseCase
import app.tagsettings.GetItemConnectionStateUseCase
import app.tagsettings.GetItemDetailUseCase
import app.tagsettings.ItemQueryUseCase
import app.tagsettings.ManagerHolder
import app.tagsettings.SessionHolder
import app.tagsettings.invoke
import com.samsung.android.app.find.domain.model.ItemModel
import app.util2.HelperUtils
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import kotlinx.coroutines.flow.catch
import javax.inject.Inject

class ItemLocationStore @Inject constructor(
    private val getItemConnectionStateUseCase: GetItemConnectionStateUseCase,
    private val getItemCurrentLocationUseCase: DeviceLookupUseCase,
    private val refreshItemLocationUseCase: ManagerHolder,
    private val updateItemGeoLocationUseCase: SessionHolder,
    private val getConnectedItemBatteryLevelUseCase: ItemQueryUseCase,
    private val getItemDetailUseCase: GetItemDetailUseCase
) {

    // server api call
    suspend fun getBatteryLevel(itemId: String): Result<BatteryLevel> {
        // Fetches item detail and maps the decrypt result to a Result: a failure passes its error
        // through, and a success yields the level of findDevice.battery, or a failure when that
        // battery is null.
        return getItemDetailUseCase(itemId, false).let {
            when (it) {
                is DecryptFailure -> {
                    Logger2.logError(TAG, "getBatteryLevelInServer", "Failed to get battery level from server:${it.error}")
                    Result.failure(it.error)
                }
                is DecryptSuccess -> {
                    val battery = (it.value as ItemModel).findDevice.battery
                    if (battery != null) Result.success(battery.level) else Result.failure(Exception("Battery info does not exist"))
                }
            }
        }
    }

    /**
     * Reads the current location once and reports it for every connected item.
     */
    suspend fun requestConnectedItemLocations(items: List<ItemUiModel>, callback: ((String) -> Unit)?) {
        Logger2.logInfo(TAG, "requestConnectedItemLocations", "items size (${items.size})")

        // toMutableList copies the list but not the items, so setting refreshLocation here changes
        // the caller's items; the flag stays true until each item's update finishes.
        val copiedItems = items.toMutableList().onEach { it.observableData.refreshLocation = true }

        // One location is read for the whole batch and applied to every item; on success each
        // item's callback fires from updateItemLocation after its geo update.
        getItemCurrentLocationUseCase(3, 30000).onSuccess { location ->
            copiedItems.forEach { item ->
                // A read that found no location resets the item like a failed one.
                if (location != null) updateItemLocation(item, location) { callback?.invoke(item.deviceId) }
                else { item.observableData.refreshLocation = false; callback?.invoke(item.deviceId) }
            }
        }.onFailure { error ->
            Logger2.logInfo(TAG, "requestConnectedItemLocations - failed", "${error.message}")
            // With no location read, no update is attempted, so each item is reset and reported
            // here instead.
            for (item in copiedItems) {
                item.observableData.refreshLocation = false
                callback?.invoke(item.deviceId)
            }
        }
    }

    /**
     * Asks the server to refresh the locations of items that are not connected.
     */
    suspend fun requestDisconnectedItemLocations(items: List<ItemUiModel>, callback: ((String) -> Unit)?) {
        Logger2.logInfo(TAG, "requestDisconnectedItemLocations", "items size (${items.size})")

        val copiedItems = items.toMutableList()

        copiedItems.forEach {
            it.observableData.refreshLocation = true
        }

        val copiedItemIds = copiedItems.map { it.deviceId }

        // Find server locations
        refreshItemLocationUseCase(copiedItemIds)
            .catch { copiedItems.forEach { it.observableData.refreshLocation = false } }
            .collect {
                // Runs once per value the flow emits and iterates the passed-in list, so each
                // emission clears the flag and invokes callback for every item again; an error
                // caught above only clears the flag, with no callback.
                items.forEach { item ->
                    item.observableData.refreshLocation = false
                    callback?.invoke(item.deviceId)
                }
            }
    }

    /**
     * Requests locations for items whose location is missing or outdated.
     * Items that are not connected go through the server first, then connected items are located directly.
     */
    suspend fun requestLocations(items: List<ItemUiModel>) {
        Logger2.logInfo(TAG, "requestLocations", "size(${items.size})")

        if (items.isEmpty()) {
            return
        }

        val requestTimestamp = System.currentTimeMillis()

        // 1. Skip items whose location refresh is already in progress
        val initRequestItems = items.filter { !it.observableData.refreshLocation }

        // 2. Keep items without a location or with a location older than one minute
        val requestItems = initRequestItems.filter {
            // An item without a location counts as updated at time 0, so it is always stale.
            // Example: now 1,000,000 ms and last update 930,000 gives 70,000 > 60,000, so it is
            // requested; 950,000 gives 50,000 and is skipped.
            val updateTime: Long = it.location?.updatedTime ?: 0
            // More than one minute since the last update
            (requestTimestamp - updateTime) > (1*60*1000)
        }

        val categorizedItems = requestItems.groupBy {
            // true marks items that are mine and not OutOfRange, located on the device; everything
            // else, including items that aren't mine, goes to the server refresh.
            it.isMine && getItemConnectionStateUseCase.getConnectionState(it.deviceId) != ConnectionState.OutOfRange
        }

        val localRequestedIds = categorizedItems[true] ?: emptyList()
        val syncRequestedIds = categorizedItems[false] ?: emptyList()

        Logger2.logInfo(TAG, "requestLocations", "localRequestedIds size (${localRequestedIds.size})")
        Logger2.logInfo(TAG, "requestLocations", "syncRequestedIds size (${syncRequestedIds.size})")

        // 3. Request item location
        syncRequestedIds.ifEmpty { null }?.let { requestDisconnectedItemLocations(it, null) }
        // Both calls suspend, so the server refresh completes before the device location read
        // starts; with null callbacks only the refreshLocation flags report completion.
        localRequestedIds.ifEmpty { null }?.let { requestConnectedItemLocations(it, null) }

        Logger2.logInfo(TAG, "requestLocations", "completed")
    }

    // API logic
    suspend fun updateItemLocation(item: ItemUiModel, location: Location, callback: (() -> Unit)?) {
        Logger2.logInfo(TAG, "updateItemLocation", ">> HIT <<")

        // core api call 1
        var batteryLevel: BatteryLevel? = getConnectedItemBatteryLevelUseCase(item.deviceId).fold(
            onSuccess = { Result.success(it) },
            onFailure = {
                Logger2.logInfo(TAG, "updateItemLocation", "can't get battery level from core. use value in server instead")
                // If local connected item, but can't get current battery level from core, then use value from server
                getBatteryLevel(item.deviceId)
            }
        ).getOrNull()

        // batteryLevel is null only when both the connected reading and the server fallback
        // failed; it is still sent with the update.
        Logger2.logInfo(TAG, "updateItemLocation", "getConnectedItemBatteryLevelUseCase $batteryLevel")

        // Connection state is read again here, at update time, rather than reused from the
        // grouping in requestLocations.
        val connectionState = getItemConnectionStateUseCase.getConnectionState(item.deviceId)

        // api call 3
        updateItemGeoLocationUseCase(
            item.deviceId,
            location.latitude.toString(),
            location.longitude.toString(),
            location.accuracy,
            location.provider.toString(),
            connectionState,
            batteryLevel
        ).let { result ->
                result.getOrNull()?.let {
                    Logger2.logInfo(TAG, "updateItemLocation", "updateItemGeoLocationUseCase success")
                    // A non-null success and a failure both clear the flag and invoke callback, so
                    // the caller sees completion either way.
                    item.observableData.refreshLocation = false
                    callback?.invoke()
                }

                result.exceptionOrNull()?.let {
                    Logger2.logWarning(TAG, "updateItemLocation", "updateItemGeoLocationUseCase failed - ${it.message}")
                    item.observableData.refreshLocation = false
                    callback?.invoke()
                }
            }
    }

    companion object {
        private const val TAG = "ItemLocationStore"
    }
}
