/*
 * Shares with a person and returns whatever the chosen share call produced. An existing share
 * record with accepted equal to 1 selects shareWithFallback on the resolved id. Otherwise
 * shareOnce runs on the raw request. Afterwards, on retry, the notify time may be refreshed.
 */
package app.sharing

import app.find.repository.PeopleShareRepository
import com.google.android.gms.internal.measurement.A1_2

internal suspend fun shareAcceptFlow(
    accepted: Boolean,
    owner: PeopleShareService,
    request: String,
    callback: Long,
    retry: Boolean,
    flag: Boolean,
): Any? {

    val api = owner.api

    val targetId: String = if (accepted) {
        CloseUtils.resolveUserId(owner.repository, request)
    } else {
        request
    }

    // One timestamp is taken so that both share paths get the same value.
    val currentTimeMillis: Long = System.currentTimeMillis()

    val ownerAccount = owner.resolveAccountName()


    val shareData = (api as PeopleShareRepository).getUserShareData2(
        targetId,
        ownerAccount
    )

    var shareWithFallback: Any? = null

    if (shareData != null && shareData.accepted == 1) {
        val fallback = PeopleShareService.shareWithFallback(owner, targetId, callback, currentTimeMillis, retry, flag)
        shareWithFallback = fallback
    } else {
        val once = PeopleShareService.shareOnce(owner, request, callback, currentTimeMillis, flag, accepted)
        shareWithFallback = once
    }

    // Runs only when retry is true and A1_2.n on the config value is false. This lookup swaps the
    // argument order used in the first one.
    if (!(A1_2.n(owner.config.value) || !retry)) {
        val accountName = owner.resolveAccountName()


        val existingShare = (api as PeopleShareRepository).getUserShareData2(
            accountName,
            request
        )
        if (existingShare != null) {
            updateNotifyTime(owner.settings, request)
        }
    }

    return shareWithFallback
}
