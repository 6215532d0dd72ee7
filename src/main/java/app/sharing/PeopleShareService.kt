/*
 * Starts or updates a people share through the sharing API, then writes a local share record and
 * may ask the consent coordinator to collect pending shares for the recipient. launchAndAwait runs
 * the work on the injected dispatcher and picks the path by notify. Both paths take the sender
 * from resolveAccountName and require api to also be a PeopleShareRepository.
 */
package app.sharing

import account.AccountManager2
import repository.UserIdMapRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.PeopleRepository
import app.find.repository.PeopleShareRepository
import app.sync.BuddyManager
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import find.share.consent.ShareConsentCoordinator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class PeopleShareService(
    val api: NotifyTimeRepositoryHolder,
    val settings: PeopleRepository,
    val repository: UserIdMapRepository,
    private val shareRepository: BuddyManager,
    private val accountProvider: AccountManager2,
    private val cache: ShareConsentCoordinator,
    private val scope: CoroutineDispatcher,
) {

    /**
     * Uses the account manager's held user ID and only waits for fresh account info when that ID
     * is empty.
     */
    suspend fun resolveAccountName(): String {
        val cached = accountProvider.buildAccountInfo().userId
        return cached.ifEmpty { accountProvider.waitForSAInfo().userId }
    }

    suspend fun launchAndAwait(target: String, timestamp: Long, force: Boolean, fromServer: Boolean, notify: Boolean): Result<Any?> {
        // A new scope on the injected dispatcher runs the body while the caller suspends in await,
        // which rethrows any failure from the body.
        return CoroutineScope(scope).async {
            // Arguments shift here: fromServer becomes forceSync and force becomes notifyOwner in
            // both callees.
            if (notify) {
                // Both branches take the given timestamp as the expire time (their startTime) and the
                // current time as the request time (their endTime).
                shareWithFallback(target, timestamp, System.currentTimeMillis(), fromServer, force)
            } else {
                shareOnce(target, timestamp, System.currentTimeMillis(), fromServer, force)
            }
        }.await()
    }

    suspend fun shareOnce(
        accountName: String,
        startTime: Long,
        endTime: Long,
        forceSync: Boolean,
        notifyOwner: Boolean
    ): Result<Any?> {
        val result = api.startPeopleSharing(accountName, startTime, endTime, forceSync, notifyOwner)
        // A "404" failure still records the share locally; any other failure is returned as is.
        if (result.isFailure && result.exceptionOrNull()?.message != "404") return result
        (api as PeopleShareRepository).updateShareData(
            PeopleShareModel(
                fromUserId = resolveAccountName(),
                fromUserName = accountProvider.getProfileName(),
                toUserId = accountName,
                createdTime = endTime,
                expireTime = startTime,
                notificationId = 0,
                supressNoti = if (forceSync) 1 else 0,
                isSocialId = if (notifyOwner) 1 else 0,
            )
        )
        // Runs after every success or "404", unlike shareWithFallback, which collects only when
        // forceSync is set.
        cache.collectPendingShares(accountName, false, true)
        // Even after the local write, a "404" still reaches the caller as a failure.
        return result
    }

    suspend fun shareWithFallback(
        accountName: String,
        startTime: Long,
        endTime: Long,
        forceSync: Boolean,
        notifyOwner: Boolean
    ): Result<Any?> {
        // Unlike shareOnce, any failure returns before a local write.
        val result = api.updatePeopleSharing(accountName, startTime, endTime, forceSync, notifyOwner)
        // With startTime 5000, endTime 9000 and forceSync false, the record gets createdTime and
        // expireTime 9000 and accepted 0; forceSync true gives expireTime 5000 and accepted 1.
        if (result.isFailure) return result
        (api as PeopleShareRepository).updateShareData(
            PeopleShareModel(
                fromUserId = resolveAccountName(),
                fromUserName = accountProvider.getProfileName(),
                toUserId = accountName,
                createdTime = endTime,
                expireTime = if (forceSync) startTime else endTime,
                accepted = if (forceSync) 1 else 0,
                notificationId = 0,
                supressNoti = if (notifyOwner) 1 else 0,
            )
        )
        if (forceSync) cache.collectPendingShares(accountName, false, true)
        return result
    }
}
