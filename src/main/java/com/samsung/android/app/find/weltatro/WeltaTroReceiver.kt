/*
 * Handles the remote-consent result broadcast. onReceive injects dependencies through a Hilt entry
 * point and reads the content id, con and code extras. It then hands them to handleWeltaTroResult
 * on the injected scope with the IO dispatcher. That method maps the content id to an
 * AppComponents value, resolves the target id and reads the consent state; for an approved or
 * declined answer it emits a WeltaTroEvent on the event bus and stores the state. The private
 * people-share path matches a remote consent by a hash of its target user id, asks for a fresh
 * answer, then starts, stops or finishes sharing by AppComponents type and sends the response
 * back.
 */
package com.samsung.android.app.find.weltatro

import account.AccountManager2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.sync.BuddyManager
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import app.data.prefs.ConsentState
import repository.UserIdMapRepository
import app.entity.WeltaTroEntity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import app.log.Logger2
import app.weltatro.ConsentEventFlow
import app.weltatro.WeltaTroEvent
import weltatro.WeltaTroReceiverInjector
import app.sharing3.WeltaTroRepository
import app.find.repository.WeltaTroRepositoryImpl
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import app.sharing3.ObtaZoRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing2.AppComponents
import app.sharing2.ConsentResponse
import app.sharing.PeopleShareController
import app.sharing.PeopleShareService
import app.sharing.ShareSyncController
import app.util.DeviceIdMasker

class WeltaTroReceiver : BroadcastReceiver() {

    @Inject
    lateinit var weltaTroRepository: WeltaTroRepository

    @Inject
    lateinit var shareRepository: NotifyTimeRepositoryHolder

    @Inject
    internal lateinit var startPeopleSharingUseCase: PeopleShareService

    @Inject
    lateinit var stopPeopleSharingUseCase: PeopleShareController

    @Inject
    lateinit var finishPeopleSharingUseCase: ShareSyncController

    @Inject
    lateinit var obtaZoRepository: ObtaZoRepository

    @Inject
    lateinit var accountManager: AccountManager2

    @Inject
    lateinit var buddyManager: BuddyManager

    @Inject
    lateinit var userIdMapRepository: UserIdMapRepository

    @Inject
    lateinit var eventBus: ConsentEventFlow

    /**
     * Work launched on this scope outlives onReceive, which returns as soon as the coroutine is
     * started.
     */
    @Inject
    lateinit var scope: CoroutineScope

    @Volatile
    private var injected = false

    private val lock = Any()

    /**
     * code is only logged; the outcome rests on the consent state read from the repository. From
     * onReceive, uniqueKey is never null because a missing con extra becomes an empty string, so
     * findTargetId is always consulted there.
     */
    suspend fun handleWeltaTroResult(
        contentId: String,
        uniqueKey: String?,
        code: Int
    ) {
        // toContentId turns the raw id into an AppComponents value, which the repository calls,
        // the error reports and the event all receive.
        val usablePhoneId = AppComponents.toContentId(contentId)
        Logger2.logInfo(
            TAG,
            "handleWeltaTroResult",
            "contentId : $usablePhoneId / code : $code"
        )
        // Both vals are assigned inside the run block below, which run's in-place contract allows;
        // each return inside that block leaves handleWeltaTroResult itself.
        val state: ConsentState
        val targetId: String?
        getWeltaTroRepository().run {
            if (uniqueKey != null) {
                targetId = findTargetId(usablePhoneId, uniqueKey)
                // A key that maps to no target means the request did not come from this device, so
                // nothing is reported, emitted or stored.
                if (targetId == null) {
                    Logger2.logInfo(
                        TAG,
                        "handleWeltaTroResult",
                        "uniqueKey not null but targetId is null ==> not requested from this device"
                    )
                    return
                }
            } else {
                targetId = null
            }
            Logger2.logInfo(
                TAG,
                "handleWeltaTroResult",
                "targetId from ${DeviceIdMasker.mask(uniqueKey, false)} is ${DeviceIdMasker.mask(targetId, false)}"
            )
            // getConsentState yields a Result. On failure, the error is reported with its message,
            // or a fixed text when the message is null, and the method stops before any event or
            // write.
            getConsentState(targetId, usablePhoneId).run {
                onFailure {
                    Logger2.logWarning(TAG, "handleWeltaTroResult", "error - $it")
                    reportConsentError(usablePhoneId, targetId, it.message ?: "error to consent")
                    return
                }
                state = getOrThrow()
            }
            // Only APPROVED or DECLINED count as an answer; any other state is reported as an
            // error and nothing is stored.
            when (state) {
                ConsentState.APPROVED, ConsentState.DECLINED -> {
                    // The event goes out before setWeltaTroState runs, so a collector can see it
                    // before the stored state changes.
                    eventBus.channel.emit(
                        WeltaTroEvent(
                            usablePhoneId,
                            targetId,
                            state
                        )
                    )
                }
                else -> {
                    Logger2.logWarning(TAG, "handleWeltaTroResult", "wrong consentState - $state")
                    reportConsentError(usablePhoneId, targetId, "wrong state - $state")
                    return
                }
            }
            // Reached only for APPROVED or DECLINED; the stored state moves from REQUESTED to that
            // answer.
            setWeltaTroState(usablePhoneId, targetId, ConsentState.REQUESTED, state)
        }
    }

    private suspend fun handlePeopleShareResponse(
        contentId: String,
        con: String
    ) {
        // A non-blank con holds the hash code of the requested target user id
        val matchedConsent = getWeltaTroRepository().queryRemoteConsents(contentId)
            ?.find {
                // A blank con takes the first consent returned. Otherwise con must equal the
                // decimal hashCode of the target user id; for example, id "abc" gives "96354". An
                // empty target id maps to null and so never matches a non-blank con.
                if (con.isBlank()) true
                else con == it.targetUserId.let { id -> if (id.isNotEmpty()) id.hashCode().toString() else null }
            }
        // A null list from queryRemoteConsents also ends here, since find is then skipped.
        if (matchedConsent == null) {
            Logger2.logError(TAG, "handlePeopleShareResponse", "$contentId does not exist.")
            return
        } else if (matchedConsent.state != ConsentState.REQUESTED.ordinal) {
            Logger2.logError(
                TAG,
                "handlePeopleShareResponse",
                "$contentId was not requested by this device."
            )
            return
        }
        // Only a consent still stored with the REQUESTED ordinal gets here; the state is compared
        // as an int.
        val response = getResponse(contentId, matchedConsent)
        val usablePeerId = AppComponents.toContentId(contentId)
        // APPROVED acts on the share first and DENIED does nothing; both then fall through to the
        // event and the response send. ERROR or any other value returns before either.
        when (response) {
            ConsentResponse.APPROVED -> handlePeopleShare(usablePeerId, matchedConsent)
            ConsentResponse.DENIED -> {}
            else -> {
                Logger2.logError(TAG, "handlePeopleShareResponse", "not responded yet")
                return
            }
        }
        // The event carries DECLINED whichever of the two answers was given.
        eventBus.channel.emit(
            WeltaTroEvent(
                usablePeerId,
                matchedConsent.targetUserId,
                ConsentState.DECLINED
            )
        )
        // The response sent is the ConsentResponse itself, APPROVED or DENIED.
        getWeltaTroRepository().sendConsentResponse(usablePeerId, response, matchedConsent.targetUserId)
    }

    private suspend fun getResponse(
        contentId: String,
        weltaTro: WeltaTroEntity
    ): ConsentResponse {
        val usablePeerId = AppComponents.toContentId(contentId)
        val repository = getWeltaTroRepository()
        val targetUserId = weltaTro.targetUserId
        // A fresh request is made first; a null result or a failed Result gives ERROR without
        // reading the state.
        val result = repository.requestWeltaTro(usablePeerId, targetUserId)
        if (result == null || result.isFailure) {
            return ConsentResponse.ERROR
        }
        // Only the first emission is read. An empty flow gives null and so ERROR, as does any
        // state other than APPROVED or DECLINED.
        val state = repository.getWeltaTroState2(usablePeerId, targetUserId).firstOrNull()
        Logger2.logVerbose(TAG, "getResponse", "$state")
        return when (state) {
            ConsentState.APPROVED -> ConsentResponse.APPROVED
            ConsentState.DECLINED -> ConsentResponse.DENIED
            else -> ConsentResponse.ERROR
        }
    }

    /**
     * Reads the stored family shares once (their flow does not complete).
     */
    private suspend fun isGuardianOfChild(accountUserId: String) = obtaZoRepository.getFamilyShares()
        .first().any {
            // Both flags must be set, and the pair must be exactly this guardian id with the
            // signed-in account as child; getAccountId is called again for each share checked.
            it.guardianSetting && it.childSetting && it.guardianId == accountUserId && it.childId == getAccountId()
        }

    private suspend fun getPeopleShareModel(userId: String): PeopleShareModel? {
        // The first lookup uses userId as given. When it finds nothing, the lookup is repeated
        // with the social id if social ids are supported, otherwise with the same userId again.
        var shareModel: PeopleShareModel? = shareRepository.getUserShareData(getAccountId(), userId)
        if (shareModel != null) {
            return shareModel
        }
        val targetId = if (buddyManager.buddyManagerCore.isSocialIdSupported(false)) {
            userIdMapRepository.getSocialId(userId, false)
        } else {
            userId
        }
        shareModel = shareRepository.getUserShareData(getAccountId(), targetId)
        return shareModel
    }

    /**
     * Same lookup with the two ids swapped: accountUserId is the first argument and the signed-in
     * account the second.
     */
    private suspend fun updateShare(accountUserId: String): PeopleShareModel? =
        shareRepository.getUserShareData(accountUserId, getAccountId())

    private suspend fun handlePeopleShare(appComponents: AppComponents, weltaTro: WeltaTroEntity) {
        with(weltaTro) {
            when (appComponents) {
                // For these request types, an existing share means nothing is started.
                AppComponents.GUARDIAN_REQ, AppComponents.CHILD_REQ, AppComponents.FROM_GUARDIAN_RES -> {
                    getPeopleShareModel(targetUserId)?.let {
                        return
                    }
                    val isOkay = isGuardianOfChild(targetUserId)
                    // A guardian of this account's child is used by raw id; otherwise the social
                    // id is used when supported.
                    val socialId = if (isOkay) {
                        targetUserId
                    } else if (buddyManager.buddyManagerCore.isSocialIdSupported(false)) {
                        userIdMapRepository.getSocialId(targetUserId, false)
                    } else {
                        targetUserId
                    }
                    // force is true only when the id was mapped to a social id, and the consent's
                    // expireTime becomes the timestamp.
                    startPeopleSharingUseCase.launchAndAwait(
                        target = socialId,
                        timestamp = expireTime,
                        notify = false,
                        fromServer = true,
                        force = !isOkay && buddyManager.buddyManagerCore.isSocialIdSupported(false)
                    )
                }

                AppComponents.PEOPLE_SHARE -> {
                    // Without a share model there is nothing to stop. fromRep is true only when
                    // isSocialId equals 1, and shareId and fromId are passed empty.
                    val shareModel = getPeopleShareModel(targetUserId) ?: return
                    stopPeopleSharingUseCase.stopPeopleSharing(
                        shareId = "",
                        fromId = "",
                        toId = shareModel.toUserId,
                        fromRep = shareModel.isSocialId == 1,
                        resetGeoFence = false
                    )
                }

                AppComponents.FAMILY_SHARE -> {
                    // Finishing runs when a share exists in either direction, found by
                    // getPeopleShareModel or by the swapped lookup in updateShare.
                    if (getPeopleShareModel(targetUserId) == null && updateShare(targetUserId) == null) {
                        return
                    }
                    finishPeopleSharingUseCase.finishSharing(
                        userId = targetUserId,
                        isMappedUser = false,
                        notify = false
                    )
                }

                else -> {
                    Logger2.logError(
                        TAG,
                        "handlePeopleShare",
                        "type is not people share"
                    )
                }
            }
        }
    }

    private fun getWeltaTroRepository(): WeltaTroRepositoryImpl {
        // Throws ClassCastException if the injected repository is any other implementation.
        return weltaTroRepository as WeltaTroRepositoryImpl
    }

    /**
     * When the built account info has an empty user id, this waits on waitForSAInfo and uses its
     * user id instead.
     */
    private suspend fun getAccountId(): String = accountManager.buildAccountInfo().userId.ifEmpty {
        accountManager.waitForSAInfo().userId
    }

    // Injects the dependencies once, on the first broadcast
    private fun inject(context: Context, intent: Intent?) {
        // Double-checked: the unlocked test skips the lock once injected, and the second test
        // stops two threads from both injecting. The flag belongs to this instance, so a new
        // receiver instance injects again.
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    EntryPointAccessors.fromApplication(context, WeltaTroReceiverInjector::class.java).injectWeltaTroReceiver(this)
                    injected = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        inject(context, intent)
        Logger2.logInfo(TAG, "onReceive", "$intent")
        when (intent?.action) {
            ACTION_REMOTE_CONSENT_RESULT -> {
                // Handling runs after onReceive returns, and Dispatchers.IO replaces whatever
                // dispatcher the scope carries.
                scope.launch(Dispatchers.IO) {
                    // The content id extra is required. A missing con becomes an empty string and
                    // a missing code becomes UNSET.
                    val contentId = intent.getStringExtra(EXTRA_CONTENT_ID)!!
                    val con = intent.getStringExtra(EXTRA_REMOTE_CONSENT_RESULT_CON) ?: ""
                    val code = intent.getIntExtra(EXTRA_REMOTE_CONSENT_RESULT_CODE, UNSET)
                    handleWeltaTroResult(contentId, con, code)
                }
            }
        }
    }

    companion object {
        private const val TAG = "WeltaTroReceiver"
        /**
         * Default for the code extra when the broadcast carries none.
         */
        const val UNSET = 0

        // The remote-consent result broadcast and its extras (names absent from the tree; the
        // action is the one the manifest's intent filter declares for this receiver).
        const val ACTION_REMOTE_CONSENT_RESULT = "com.samsung.android.app.find.action.REMOTE_CONSENT_RESULT"
        const val EXTRA_CONTENT_ID = "content_id"
        const val EXTRA_REMOTE_CONSENT_RESULT_CON = "con"
        const val EXTRA_REMOTE_CONSENT_RESULT_CODE = "code"
    }
}
