/*
 * Holds two suspend entry points that share one owner holder. The first removes and expires shares
 * the current user made for devices they no longer own remotely. The second reads a display list,
 * manage devices and owner type from an argument array. It records the owner type in the holder,
 * keeps favorite devices of that owner category and emits them sorted.
 */
package app.devices

import app.device.ui.DeviceListUiData
import app.finddevice.model.FindDevice
import app.item.ItemShareRepositoryImpl
import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.device.ManageDeviceModel
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.ListOwnerType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

class ItemShareSyncCoroutine(
    private val ownerHolder: ContinuousHolder,
    private val repository: ItemShareRepositoryImpl
) {
    suspend operator fun invoke(config: Pair<Boolean, Int>?, items: List<FindDevice>) {
        if (config == null) return
        val isOwner = config.first
        val remoteCount = config.second

        Logger2.logInfo("ItemShareRepositoryImpl", "init", "config : $isOwner syncItemSize: $remoteCount observeItemSize: ${items.size}")

        // Reconciliation runs only for an owner whose observed list matches the remote count; with
        // a remote count of 3 and 2 items it returns, so a partly loaded list deletes nothing.
        if (!isOwner || items.size != remoteCount) return

        // The account user id must be ready before the owner filter below compares against it.
        repository.waitForSaUserId()

        val remoteDeviceIds = items
            .filter { it.owner == repository.getSaUserId() }
            .map { it.id }

        // Only the first emission is read; a null result ends the call with no deletions.
        val localMyShares = repository.observeItemShareDataFromMe2().firstOrNull()
            ?: run {
                Logger2.logDebug("ItemShareRepositoryImpl", "init", "No shareFromMe items")
                return
            }

        // Items: local and in remote exist
        val matchingShares = localMyShares.filter { it.deviceId in remoteDeviceIds }

        // Items: local no remote
        val orphanedShares = localMyShares.filterNot { it.deviceId in remoteDeviceIds }

        Logger2.logInfo("ItemShareRepositoryImpl", "init", "shareFromMe update. (${matchingShares.size}) ${matchingShares.map { DeviceIdMasker.mask(it.deviceId, false) }}")
        Logger2.logInfo("ItemShareRepositoryImpl", "init", "shareFromMe delete. (${orphanedShares.size}) ${orphanedShares.map { DeviceIdMasker.mask(it.deviceId, false) }}")

        if (orphanedShares.isNotEmpty()) {
            for (share in orphanedShares) {
                // Each orphaned share is removed and then expired, one share at a time.
                repository.removeItemShare(
                    fromUserId = share.fromUserId,
                    toUserId = share.toUserId,
                    deviceId = share.deviceId
                )
                repository.expireFromMe(
                    deviceId = share.deviceId,
                    toUserId = share.toUserId,
                    fromDeviceName = share.fromDeviceName
                )
                Logger2.logInfo("ItemShareRepositoryImpl", "init", "Request to delete. expireFrom: $share")
            }
        }
    }

    suspend operator fun invoke(
        flowCollector: FlowCollector<List<DeviceListUiData>>,
        args: Array<out Any?>
    ) {
        // The argument order is fixed: index 0 is the display list, 1 the manage devices and 2 the
        // owner type.
        val manageDevices = args[1] as List<ManageDeviceModel>
        val ownerType = args[2] as ListOwnerType

        // The owner type is stored before filtering, so both the branch choice and the comparator
        // flag read this call's value.
        ownerHolder.listOwnerType = ownerType

        val displayList = args[0] as List<DeviceListUiData>

        // MY keeps ME devices, FAMILY keeps KIDS and FAMILY devices, and OTHER keeps OTHER
        // devices; an item must also have a favorite manage entry with the same device id.
        val filtered = displayList.filter { item ->
            val classifiedByOwner = when (ownerHolder.listOwnerType) {
                ListOwnerType.MY -> item.basicData.ownerType == DeviceOwnerType.ME
                ListOwnerType.FAMILY -> item.basicData.ownerType == DeviceOwnerType.KIDS ||
                        item.basicData.ownerType == DeviceOwnerType.FAMILY

                ListOwnerType.OTHER -> item.basicData.ownerType == DeviceOwnerType.OTHER
                else -> throw NoWhenBranchMatchedException()
            }
            classifiedByOwner &&
                    manageDevices.any {
                        it.deviceId == item.basicData.deviceId && it.favorite
                    }
        }

        // Manage devices are keyed by device id, and the last one wins on duplicates; the flag is
        // true only for the MY list.
        val sorted =
            filtered.sortedWith(
                ManageDeviceComparator(
                    manageDevices.associateBy { it.deviceId },
                    ownerHolder.listOwnerType == ListOwnerType.MY
                )
            )
        flowCollector.emit(sorted)
    }
}
