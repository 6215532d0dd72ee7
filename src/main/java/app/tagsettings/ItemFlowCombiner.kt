package app.tagsettings

import account.AccountManager2
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart
import repository.ItemRepository
import app.sharing3.ItemShareRepository

/**
 * Builds one observable item state from the item repository, connection states, favorites and
 * sharing data held by two repositories and an account manager.
 */
class ItemFlowCombiner(
    val dataSource: ItemRepository,
    val deviceSource: ItemShareRepository,
    val config: AccountManager2
) {
    suspend fun combineSources(): Flow<StateData<AppItems>> {
        val itemFlow = dataSource.getItems()

        // The empty map sent on start lets combine emit before any connection state exists, since
        // combine waits for every source to emit at least once.
        val connectionStateFlow = dataSource.connectionStates.asStateFlow()
            .onStart { emit(emptyMap()) }

        // A favorites list with even one null entry is dropped whole, so the combined state keeps
        // the last fully valid favorites list.
        val favoritesFlow = dataSource.favoriteDao.getFavorite().filter { list ->
            list.all { device ->
                device != null
            }
        }
        val shareFlow = deviceSource.getItemShareDataFromMe()

        val pendingInvitationsFlow = deviceSource.getItemShareDataToMe()

        // Merges items, connection states, favorites and sharing data into one state
        return combine(
            itemFlow,
            connectionStateFlow,
            favoritesFlow,
            shareFlow,
            pendingInvitationsFlow
        ) { stateData, connectionState, favoritesList, shareData, invitations ->
            val itemsToShareMap = shareData?.invitationsSentOut
                ?.filterNot { it.isAccepted }
                ?.groupBy { it.deviceId }
                ?.mapValues { it.value.map { invitation -> invitation.memberName } }
                ?.toImmutableMap()

            // A missing invitations list becomes an empty set instead of null, so consumers never
            // need to null-check it.
            val itemsFromFriendSet = invitations
                ?.map { it.deviceId }
                ?.toImmutableSet()
                ?: persistentSetOf()

            val favoritesSet = favoritesList?.map { it.deviceId }?.toImmutableSet()
                ?: persistentSetOf()

            // Only a successful item state carries the merged data; any other state passes through
            // unchanged and the side data is discarded.
            if (stateData is StateData.Success) {
                StateData.Success(
                    AppItems(
                        finalItems = ItemUpdateHelper.mapItemVersion(stateData.data, config),
                        deviceToConnectionStateMap = connectionState,
                        invitationsSentOut = shareData?.invitationsSentOut?.toImmutableSet()
                            ?: persistentSetOf(),
                        emailAddressToUserMap = shareData?.emailAddressToUserMap
                            ?.let(Async::Success) ?: Async.Loading(null),
                        itemsSharedByMeMap = itemsToShareMap,
                        itemsSharedToMeSet = itemsFromFriendSet,
                        deviceFavoriteSet = favoritesSet
                    )
                )
            } else {
                stateData
            }
        }
    }
}
