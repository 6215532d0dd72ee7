package app.tagsettings

import account.AccountManager2
import app.finddevice.model.ConnectionState
import app.finddevice.model.FindDevice
import com.samsung.android.app.find.domain.model.ItemModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import app.sharing3.Marker as ItemRepository
import app.sharing3.ItemShareRepository

/**
 * The item list use case: one ItemModel per tag of the item repository, in the repository's
 * order, with its connection state, favourite flag and order, and the sharing data of the
 * current account.
 */
class ItemFlowCombiner(
    val dataSource: ItemRepository,
    val deviceSource: ItemShareRepository,
    val config: AccountManager2
) {
    suspend fun combineSources(): Flow<List<ItemModel>> {
        @Suppress("UNCHECKED_CAST")
        val itemFlow = dataSource.getItems() as Flow<List<FindDevice>>

        // The empty map sent on start lets combine emit before any connection state exists, since
        // combine waits for every source to emit at least once.
        val connectionStateFlow = dataSource.observeConnectionStates()
            .onStart { emit(emptyMap()) }

        // The stored favourite flag and order of each tag.
        val favoritesFlow = dataSource.items()
        val shareFlow = deviceSource.getItemShareDataFromMe()

        val pendingInvitationsFlow = deviceSource.getItemShareDataToMe()

        // Merges items, connection states, favorites and sharing data into one list
        return combine(
            itemFlow,
            connectionStateFlow,
            favoritesFlow,
            shareFlow,
            pendingInvitationsFlow
        ) { items, connectionState, favoritesList, shareData, invitations ->
            // A later entry with the same device id replaces an earlier one.
            val manageItemsById = favoritesList.associateBy { it.deviceId }
            items.map { findDevice ->
                val accountId = config.buildAccountInfo().userId
                val manageItem = manageItemsById[findDevice.id]
                // Devices with no state entry count as OutOfRange, so they are not in range.
                val inRange = connectionState.getOrDefault(findDevice.id, ConnectionState.OutOfRange) != ConnectionState.OutOfRange
                // The share lists are the same for every item; they are not filtered by device.
                ItemModel(
                    findDevice,
                    inRange,
                    // Without a manage entry an item defaults to favorite, ordered last.
                    manageItem?.favorite ?: true,
                    manageItem?.order ?: Int.MAX_VALUE,
                    accountId == findDevice.owner,
                    findDevice.owner,
                    shareData.filter { it.fromUserId == accountId },
                    invitations.filter { it.toUserId == accountId }
                )
            }
        }
    }
}
