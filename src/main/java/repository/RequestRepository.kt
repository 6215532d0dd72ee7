package repository

import app.find.repository.PeopleShareRepository
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

/**
 * The location-share requests store CancelExpiredRequestWorker clears: requests are the stored
 * people shares not accepted yet (accepted == 0); one is expired once its expire time has passed
 * (30000000000000 means it never expires, as elsewhere in the app).
 */
class RequestRepository @Inject constructor(
    private val peopleShareRepository: PeopleShareRepository,
) {
    private val expired = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits once each time expired requests were found, before they are removed. */
    val expiredEvents: SharedFlow<Unit> = expired.asSharedFlow()

    /** The expired requests, or null when the stored shares cannot be read. */
    suspend fun getPendingRequest(): List<PeopleShareModel>? {
        val now = System.currentTimeMillis()
        return peopleShareRepository.getAllShareDataFlow().firstOrNull()?.filter {
            it.accepted == 0 && it.expireTime != NEVER_EXPIRES && it.expireTime <= now
        }
    }

    suspend fun emitExpired() {
        expired.emit(Unit)
    }

    /** Deletes each request from the stored shares. */
    suspend fun invalidateRequests(requests: List<PeopleShareModel>) {
        requests.forEach {
            peopleShareRepository.deleteShareData(it.fromUserId, it.toUserId, it.isSocialId == 1)
        }
    }

    private companion object {
        const val NEVER_EXPIRES = 30000000000000L
    }
}
