package app.sharing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The stop-sharing block ExpiredShareManager runs with async: stops the share between the two
 * users through the controller (the peer is both the target and the side whose stop state is
 * checked), resetting the share's geofences when asked. Answers whether the stop went through.
 */
class StopSharingTask(
    private val fromUserId: String,
    private val isSocialId: Boolean,
    private val controller: PeopleShareController,
    private val toUserId: String,
    private val resetGeoFence: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        controller.stopPeopleSharing(fromUserId, toUserId, toUserId, isSocialId, resetGeoFence)
}
