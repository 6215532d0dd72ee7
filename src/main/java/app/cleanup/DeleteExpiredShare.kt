/*
 * Lets a coroutine await the callback-style removeExpiredSharing call by handing it the caller's
 * own continuation.
 */
package app.cleanup

import com.samsung.android.app.find.core.model.share.PeopleShareModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The suspend form of ExpiredShareManager.removeExpiredSharing, as PeopleShareExpiryCoroutine calls it. */
suspend fun ExpiredShareManager.deleteExpiredShare(model: PeopleShareModel) {
    // If removeExpiredSharing returns COROUTINE_SUSPENDED, the caller suspends until the
    // continuation is resumed; any other return value finishes the call at once.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        ExpiredShareManager.removeExpiredSharing(this, model, continuation)
    }
}
