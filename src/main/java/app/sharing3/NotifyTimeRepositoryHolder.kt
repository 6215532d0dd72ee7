/*
 * Declares the people-sharing contract. It starts, accepts, updates and stops location sharing
 * with another user, looks up share data and maps between user ids and social ids. It also handles
 * share operations and syncs. Start, accept, update and stop return Result of Unit, so their
 * failures come back as values, while handleShareOperation and deleteShareDataOfUser return
 * nothing.
 */
package app.sharing3

import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.core.model.type.ShareOperationType
import kotlinx.coroutines.flow.Flow

/** The repository interface that PeopleShareRepository implements. */
interface NotifyTimeRepositoryHolder {
    /**
     * expireTime and requestTime travel as Long values with the answer, along with suppressNoti.
     */
    suspend fun acceptPeopleSharing(
        requestUserId: String, requestUserName: String, isAccepted: Boolean,
        expireTime: Long, requestTime: Long, suppressNoti: Boolean
        ) : Result<Unit>
    suspend fun getAllShareDataFlow() : Flow<List<PeopleShareModel>>
    suspend fun deleteShareDataOfUser(id: String, isSocialId: Boolean)
    /**
     * getSocialId and getUserId map between the two id kinds. On the other calls, isSocialId tells
     * which kind an id is.
     */
    suspend fun getSocialId(userId: String) : String
    suspend fun getUserId(socialId: String) : String
    /**
     * The share data for the fromUserId and toUserId pair is nullable.
     */
    suspend fun getUserShareData(fromUserId: String, toUserId: String) : PeopleShareModel?
    suspend fun handleShareOperation(
        data: PeopleShareModel, operationType: ShareOperationType,
        isExpired: Boolean
        )
    /**
     * Not a suspend function, unlike the other lookups.
     */
    fun isFamilyUser(userId: String) : Boolean
    suspend fun startPeopleSharing(
        otherUserId: String, expireTime: Long, requestTime: Long,
        suppressNoti: Boolean, isSocialId: Boolean
        ) : Result<Unit>
    /**
     * toId may be either id kind, as isSocialId states.
     */
    suspend fun stopPeopleSharing(fromUserId: String, toId: String, isSocialId: Boolean) : Result<Unit>
    suspend fun syncPeopleShareData()
    suspend fun updatePeopleSharing(
        otherId: String, expireTime: Long, requestTime: Long,
        isAccepted: Boolean, suppressNoti: Boolean
        ) : Result<Unit>
}
