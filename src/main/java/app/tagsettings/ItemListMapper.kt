/*
 * Turns one set of combined flow values into the owner type and a list of ItemModels, then emits
 * that pair. When onlyMy is set, devices are first filtered by owner. Each remaining device then
 * gets its connection, favorite, order, share and user-order data, all looked up by device id.
 */
package app.tagsettings

import com.samsung.android.app.find.core.model.items.ItemShareModel
import com.samsung.android.app.find.core.model.items.ManageItemModel
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.domain.model.ItemModel
import app.finddevice.model.FindDevice
import app.finddevice.model.ConnectionState as NearbyState
import kotlinx.coroutines.flow.FlowCollector

/*
* Maps the combined flow values to the owner type and item list
*/
class ItemListMapper(
    private val onlyMy: Boolean,
    private val holder: ItemListLoader
) {

    suspend fun emitItems(
        collector: FlowCollector<Pair<ListOwnerType, List<ItemModel>>>,
        other: Array<Any?>
    ) {
        val prefs = holder.prefs
        // A device missing from index 2 defaults to favorite true and order Integer.MAX_VALUE.
        val favorites = (other[2] as List<ManageItemModel>).associateBy { it.deviceId }
        val shared = (other[3] as List<ItemShareModel>).groupBy { it.deviceId }
        val sharedMe = (other[4] as List<ItemShareModel>).groupBy { it.deviceId }
        val type = other[5] as ListOwnerType
        // Index 6 may be null. In that case userOrder falls back to Integer.MAX_VALUE and
        // updatedTime falls back to 0.
        val manage = (other[6] as List<ManageItemModel>?)?.associateBy { it.deviceId }
        // With onlyMy, type MY keeps only devices the current user owns, and any other type keeps
        // only devices owned by someone else. Only owned devices can be connected, and an id
        // absent from the index 1 map counts as OutOfRange.
        val devices = (other[0] as List<FindDevice>).filter { device ->
            if (onlyMy) (type == ListOwnerType.MY && device.owner == prefs.buildAccountInfo().userId) || (type != ListOwnerType.MY && device.owner != prefs.buildAccountInfo().userId) else true
        }.map { device ->
            val model = ItemModel(device, connected = device.owner == prefs.buildAccountInfo().userId && (other[1] as Map<String, NearbyState>).getOrDefault(device.id, NearbyState.OutOfRange) != NearbyState.OutOfRange, favorite = favorites[device.id]?.favorite ?: true, order = favorites[device.id]?.order ?: Integer.MAX_VALUE, isMine = device.owner == prefs.buildAccountInfo().userId, userId = device.owner)
            // Owned devices take their shares from index 4, and other devices take theirs from
            // index 3.
            if (device.owner == prefs.buildAccountInfo().userId) {
                sharedMe[model.deviceId]?.let { model.shareFromMe = it }
            } else {
                shared[model.deviceId]?.let { model.shareToMe = it }
            }
            model.manageItemModel = (ManageItemModel(device.id, userId = device.owner, userOrder = manage?.get(model.deviceId)?.userOrder ?: Integer.MAX_VALUE, updatedTime = manage?.get(model.deviceId)?.updatedTime ?: 0L))
            model
        }

        collector.emit(Pair(type, devices))
    }
}
