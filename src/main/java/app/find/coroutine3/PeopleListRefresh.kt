/*
 * Applies a new people list: emits it, clears location data of everyone who is not a share
 * receiver, drops cache entries for users no longer listed, and recomputes donePeopleIds.
 */
package app.find.coroutine3

import app.device.ui.PeopleCache
import app.device.ui.PeopleUiData
import com.samsung.android.app.find.core.model.type.PeopleListType

internal suspend fun PeopleListViewModel.refreshPeopleList(data: List<PeopleUiData>) {
    sharingFlow.emit(data)

    // Clear location for removed shares
    val sharedIds = data.filter { it.isShareReceiver() }.map { it.userId }
    data.filter { it.userId !in sharedIds }.forEach { friend ->
        friend.state.clearLocationData()
    }

    // Remove from cache
    val allIds = data.map { it.userId }
    for (cachedId in PeopleCache.store.map.keys) {
        if (cachedId !in allIds) {
            PeopleCache.store.map.remove(cachedId)
        }
    }

    // IDs of people shared with, or in the family group
    donePeopleIds = data.filter { friend ->
        !friend.isSocialId && (friend.shareInfo.sendShare != null || friend.listType == PeopleListType.FAMILY ||
            friend.obtaZoType == "family_owner" || friend.obtaZoType == "family_minor_member")
    }.map { it.userId }
}
