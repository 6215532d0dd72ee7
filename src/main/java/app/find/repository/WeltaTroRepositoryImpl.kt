/*
 * Tracks consent requests between this device and other users or devices. Requests and status
 * queries go through jaldaZaManager, while a per-key state log and pending request data live in
 * app preferences and remote consent entries live in the local database. Local keys are the type
 * value alone, or "value:targetId" when the target id is non-empty; target ids sent to the manager
 * are replaced by the decimal string of their hashCode. A successful request stores pending data,
 * and a later status check or expiry moves the state through setWeltaTroState, which turns that
 * pending data into the approval payload and then removes it. On construction, two IO coroutines
 * expire old requests and save the family group.
 */
package app.find.repository

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.provider.Settings
import android.text.format.DateFormat
import com.samsung.android.app.find.core.model.type.ObtaZoType
import com.samsung.android.app.find.core.network.model.NetworkParentCareData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import account.AccountManager2 as AccountManager
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.WeltaTroEntry as ConsentLog
import app.data.prefs.ConsentState
import app.data.local.DatabaseDataSource
import app.entity.WeltaTroEntity
import app.jaldaza.JaldaZaManager
import app.sharing2.AppComponents
import app.sharing2.ConsentResponse
import app.sharing2.ConsentStatus
import app.sharing3.DeviceRepository
import app.sharing3.DeviceShareRepository
import app.sharing3.ObtaZoRepository
import app.sharing3.WeltaTroRepository
import app.find.repository.SAGroupRepository
import app.sharing3.SessionToken as SettingsRepository
import app.sharing3.SharingDuration
import app.log.Logger2
import app.util.DeviceIdMasker

/**
 * Work launched at construction and the fire-and-forget calls below run on applicationScope, so
 * cancelling that scope stops them.
 */
class WeltaTroRepositoryImpl(
    private val applicationScope: CoroutineScope,
    val context: Context,
    private val appPreferencesDataSource: AppPreferencesDataSource,
    private val accountManager: AccountManager,
    val jaldaZaManager: JaldaZaManager,
    private val deviceRepository: DeviceRepository,
    private val deviceShareRepository: DeviceShareRepository,
    private val saGroupRepository: SAGroupRepository,
    private val localDataSource: DatabaseDataSource,
    private val obtaZoRepository: ObtaZoRepository,
    private val settingsRepository: SettingsRepository,
) : WeltaTroRepository {

    /**
     * Shares the whole state log map. WhileSubscribed collects preferences only while someone
     * listens, and replay 1 gives each new subscriber the latest map at once.
     */
    val stateFlow: SharedFlow<Map<String, ConsentLog>> = channelFlow {
        appPreferencesDataSource.getAllWeltaTroStateLog().collect { send(it) }
    }.shareIn(applicationScope, SharingStarted.WhileSubscribed(), replay = 1)

    init {
        // The two launches run independently with no order between them, and the constructor
        // returns before either finishes.
        applicationScope.launch(Dispatchers.IO) { expireStaleRequests() }
        applicationScope.launch(Dispatchers.IO) { syncObtaZoData() }
    }

    /**
     * Reads one snapshot of the state log. With now = 100,000,000 ms the cutoff is 13,600,000, so
     * a REQUESTED entry stamped exactly 13,600,000 expires too. Keys split at ":" give the content
     * id and, when a colon is present, the raw target id.
     */
    private suspend fun expireStaleRequests() {
        val timeToTransitionToExpire = System.currentTimeMillis() - REQUEST_EXPIRY_MS
        val allState = appPreferencesDataSource.getAllWeltaTroStateLog().first()
        allState.map {
            if (it.value.state == ConsentState.REQUESTED && it.value.time <= timeToTransitionToExpire) {
                val matchResult = it.key.split(":")
                val contentId = matchResult[0]
                val targetId = matchResult.getOrNull(1)
                val consentType = AppComponents.parseType(contentId)

                // Passing REQUESTED as the source state makes setWeltaTroState also clean up
                // pending data and skip approval work.
                setWeltaTroState(type = consentType, targetId = targetId, state = ConsentState.REQUESTED, toState = ConsentState.EXPIRED)
            }
        }
    }

    /**
     * Builds a locale-specific pattern from the skeleton for the default locale. Any exception is
     * logged and yields "", so the callers' log lines never throw.
     */
    private fun getTimeString(timeMillis: Long): String {
        try {
            val format = DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyy-MM-dd HH:mm:ss")
            val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())

            return simpleDateFormat.format(timeMillis)
        } catch (e: Exception) {
            Logger2.logError(TAG, "getTimeString", "error : $e")
        }
        return ""
    }

    /**
     * Adds a remote consent entry.
     *
     * @param expireTime Duration added to the current time; 30000000000000 means it never expires.
     */
    private suspend fun addWeltaTro(contentId: String, targetId: String, expireTime: Long) {
        // One timestamp serves as both the creation time and the base for expiry. For example, now
        // = 1,000 with expireTime = 500 stores expire = 1,500, while the special value from the
        // doc comment is stored unchanged.
        val timeMillis = System.currentTimeMillis()
        // The state is persisted as an enum ordinal, the same form setPeopleShareWeltaTroState
        // writes with copy(state = state.ordinal).
        val state = ConsentState.REQUESTED.ordinal
        val deviceId = appPreferencesDataSource.getCurrentDeviceId().first()
        val expire = if (expireTime == 30000000000000L) expireTime else (timeMillis + expireTime)
        val entity = WeltaTroEntity(contentId, state, targetId, deviceId, timeMillis, expire)

        localDataSource.insertWeltaTro(entity)
    }

    private suspend fun syncObtaZoData() {
        // Runs only when findFamilyOwnerInfo finds the current account in the group roles;
        // otherwise nothing is saved or logged.
        findFamilyOwnerInfo()?.let { ownerInfo ->
            val (groupId, familyOwnerUserId, userId) = ownerInfo
            obtaZoRepository.saveObtaZo(groupId, familyOwnerUserId, null, userId, null)
            Logger2.logInfo(TAG, "syncObtaZoData", "family share saved : ${ownerInfo.first}")
        }
    }

    /**
     * Moves the server query and status mapping of getConsentState onto the IO dispatcher.
     */
    suspend fun fetchConsentData(targetId: String?, consentType: AppComponents): Result<ConsentState> =
        withContext(Dispatchers.IO) {
            getConsentState(targetId, consentType)
        }

    /**
     * Null and empty target ids both reach the manager as null. The raw, unhashed target is passed
     * to removePendingConsent because local keys store raw ids. On failure the local pending data
     * and state stay as they were.
     */
    suspend fun clearWeltaTro(targetId: String?, consentType: AppComponents): Result<Unit> {
        val encodedId = targetId?.let { if (it.isNotEmpty()) { it.hashCode().toString() } else null }

        return jaldaZaManager.clearWeltaTro(encodedId, consentType).onSuccess {
            removePendingConsent(consentType, targetId)
        }
    }

    suspend fun checkWeltaTroRequestStatus() {
        // Entries are handled one after another. Only REQUESTED entries are queried; a failed
        // query is skipped without a state change.
        appPreferencesDataSource.getAllWeltaTroStateLog().first().map {
            val matchResult = it.key.split(":")
            val contentId = matchResult[0]
            val targetId = matchResult.getOrNull(1)
            val maskTargetId = targetId?.let { tId -> ", targetId : ${DeviceIdMasker.mask(tId)}" } ?: ""

            Logger2.logInfo(TAG, "checkWeltaTroRequestStatus", "id: $contentId$maskTargetId / ${it.value.state}")
            if (it.value.state == ConsentState.REQUESTED) {
                val consentLog = it.value
                withContext(Dispatchers.IO) {
                    val consentType = AppComponents.parseType(contentId)
                    getConsentState(targetId, consentType).onSuccess { state ->
                        if (state != consentLog.state) {
                            // Passing the stored REQUESTED state as the source lets
                            // setWeltaTroState build the approval payload and clean up the pending
                            // data.
                            setWeltaTroState(consentType, targetId, consentLog.state, state)
                        }
                    }
                }
            }
        }
    }

    /**
     * The key is built the same way as in setWeltaTroState, so this clears exactly what a request
     * stored. The state is overwritten with UNRECOGNIZED rather than deleted from the log.
     */
    override suspend fun removePendingConsent(consentType: AppComponents, targetId: String?) {
        var consentKey = consentType.value

        targetId?.let { targetId ->
            if (targetId.isNotEmpty()) {
                consentKey = "$consentKey:$targetId"
            }
        }

        appPreferencesDataSource.removeWeltaTroPendingData(consentKey)
        appPreferencesDataSource.setWeltaTroState(consentKey, ConsentState.UNRECOGNIZED)
    }

    suspend fun getConsentState(targetId: String?, consentType: AppComponents): Result<ConsentState> {
        // A null result means the content id did not parse to a valid type, which is reported as
        // failure without asking the server.
        val result = getWeltaTroStatus(consentType.value, targetId)
            ?: return Result.failure(Exception("not valid contentId"))

        if (result.isSuccess) {
            // maps the server consent status to the locally stored consent state
            val state = when (result.getOrThrow().ordinal) {
                0 -> ConsentState.REQUESTED
                1 -> ConsentState.APPROVED
                2 -> ConsentState.DECLINED
                3 -> ConsentState.EXPIRED
                4 -> ConsentState.DELETED
                else -> null
            }
            return state?.let { Result.success(it) } ?: Result.failure(Exception("can't be happened"))
        }
        // The original exception from the manager is passed through when there is one.
        return Result.failure(result.exceptionOrNull() ?: Exception("not valid contentId"))
    }

    override suspend fun getDataForConsentResult(targetId: String?, consentType: AppComponents): NetworkParentCareData? {
        Logger2.logInfo(TAG, "getDataForConsentResult", "getData from preference")
        var consentKey = consentType.value

        targetId?.let { targetId ->
            if (targetId.isNotEmpty()) {
                consentKey = "$consentKey:$targetId"
            }
        }

        // The pending data is the space info saved by requestWeltaTro under the same key. Returns
        // null when nothing is pending or its user id is empty.
        val consentPendingData = appPreferencesDataSource.getWeltaTroPendingData(consentKey).first() ?: return null
        val userId = consentPendingData.userId
        val deviceId = consentPendingData.deviceId
        val expireTime = consentPendingData.expireTime

        Logger2.logInfo(TAG, "getDataForConsentResult", "data - userId : $userId, deviceId : $deviceId, expireTime : $expireTime")

        if (consentPendingData.userId.isEmpty()) { return null }

        // When findFamilyOwnerInfo returns null, the account's own user id becomes
        // family_group_id.
        val accountUserId = accountManager.buildAccountInfo().userId
        val familyGroupId = findFamilyOwnerInfo()?.first ?: accountUserId

        // The account's family group id is used here, or the account's own user id when no group is found.
        return NetworkParentCareData(
            family_group_id = familyGroupId,
            target_user_id = consentPendingData.userId,
            waiting_device_id = consentPendingData.deviceId,
            request_device_id = appPreferencesDataSource.getCurrentDeviceId().first(),
            request_content_id = consentType.value,
            expire_time = consentPendingData.expireTime,
        )
    }

    /**
     * Reads only the first emission of the roles. The owner id is the first user with the
     * "family_owner" role, or "" when there is none. Returns null when the current account is not
     * in the list; otherwise it returns the account entry's group id, the owner id and the account
     * id, in that order.
     */
    private suspend fun findFamilyOwnerInfo(): Triple<String, String, String>? {
        val accountId = accountManager.buildAccountInfo().userId
        val allUsers = saGroupRepository.observeRoles().firstOrNull() ?: return null
        val familyOwnerUserId = allUsers.find { it.roles.contains("family_owner") }?.userId ?: ""
        val me = allUsers.find { it.userId == accountId } ?: return null
        return Triple(me.groupId, familyOwnerUserId, accountId)
    }

    override suspend fun getWeltaTroFlow(contentId: String, targetId: String?): Flow<WeltaTroEntity?> =
        if (jaldaZaManager.isSupported()) {
            localDataSource.getWeltaTro(contentId, targetId.orEmpty())
        } else {
            localDataSource.getWeltaTro(contentId)
        }.onEach { entity ->
            entity?.let { Logger2.logInfo(TAG, "getWeltaTroFlow", "expireTime : ${getTimeString(it.expireTime)}") }
        }

    /**
     * Builds the same key as setWeltaTroState, so it observes exactly the entry that method
     * writes.
     */
    fun getWeltaTroState2(type: AppComponents, targetId: String?): Flow<ConsentState?> {
        var id = type.value

        targetId?.let { targetId ->
            if (targetId.isNotEmpty()) {
                id = "$id:$targetId"
            }
        }

        return appPreferencesDataSource.getWeltaTroState(id)
    }

    /**
     * Returns the first emission, or null if the flow completes without emitting.
     */
    override suspend fun queryRemoteConsents(contentId: String) = localDataSource.getRemoteConsents(contentId).firstOrNull()

    /**
     * Logs each entity's expire time from the first emitted list and returns that list, or null if
     * nothing is emitted.
     */
    override suspend fun observeAllRemoteConsents() = localDataSource.getRemoteConsents().onEach { entities ->
        entities.forEach { entity ->
            Logger2.logInfo(TAG, "observeAllRemoteConsents", "expireTime : ${getTimeString(entity.expireTime)}")
        }
    }.firstOrNull()

    /**
     * Reverse lookup from a hashed id back to the raw target. Each pending key's target is hashed
     * the same way requestWeltaTro hashes it, and the first key in map order whose content id and
     * hash both match wins. For example, a key "value:abc" matches when id equals
     * "abc".hashCode().toString().
     */
    override suspend fun findTargetId(consentType: AppComponents, id: String?): String? {
        val allPendingData = appPreferencesDataSource.getAllWeltaTroPendingData().first() ?: return null
        allPendingData.keys.forEach { key ->
            val matchResult = key.split(":")
            val contentId = matchResult[0]
            val targetId = matchResult.getOrNull(1)
            if (consentType.value == contentId && id == targetId?.let { if (it.isNotEmpty()) { it.hashCode().toString() } else null }) {
                return targetId
            }
        }

        return null
    }

    /**
     * Only ConsentResponse.APPROVED is stored as APPROVED; every other response is stored as
     * DECLINED.
     */
    override fun sendConsentResponse(
        type: AppComponents,
        response: ConsentResponse,
        toUserId: String,
    ) {
        // Fire and forget: errors and completion are not reported to the caller. The answer is
        // kept on the stored remote consent of the requester.
        applicationScope.launch(Dispatchers.IO) { setPeopleShareWeltaTroState(type.value, if (response == ConsentResponse.APPROVED) ConsentState.APPROVED else ConsentState.DECLINED, toUserId) }
    }

    /**
     * The branch is chosen by the consent type's ordinal. Any ordinal not listed returns null,
     * which requestWeltaTro reports as an invalid consent id.
     */
    private suspend fun makeWeltaTroBundle(consentType: AppComponents, spaceBundleParam: Bundle): Pair<Bundle, Bundle>? {
        Logger2.logInfo(TAG, "makeBundleForWeltaTro", "consentType: $consentType")

        // Logs every key and value of the incoming bundle.
        for (key in spaceBundleParam.keySet()) {
            Logger2.logInfo(TAG, "makeBundleForWeltaTro", "key: $key / value: ${spaceBundleParam.get(key)}")
        }

        var needChildName = true
        val titleBundle = Bundle()
        val spaceInfoBundle = Bundle()

        val result = when (consentType.ordinal) {
            // These types take child_name from this device's global device name and clear
            // needChildName, so the profile name is not added afterwards.
            2, 3, 4 -> {
                needChildName = false
                titleBundle.putString("child_name", Settings.Global.getString(context.contentResolver, "device_name"))
                spaceInfoBundle.putString("user_id", accountManager.buildAccountInfo().userId)

                titleBundle to spaceInfoBundle
            }

            5 -> {
                // When no family info is found, the space info bundle stays empty but the pair is
                // still returned.
                findFamilyOwnerInfo()?.let { (groupId, familyOwnerUserId, _) ->
                    spaceInfoBundle.putString("user_id", familyOwnerUserId)
                    spaceInfoBundle.putString("family_group_id", groupId)
                }
                titleBundle to spaceInfoBundle
            }

            11, 12, 13, 14 -> {
                // Missing keys in the incoming bundle become "".
                val childDeviceName = spaceBundleParam.getString("device_name", "")
                titleBundle.putString("device_name", childDeviceName)

                val userId = spaceBundleParam.getString("user_id", "")
                val deviceId = spaceBundleParam.getString("device_id", "")
                spaceInfoBundle.putString("user_id", userId)
                spaceInfoBundle.putString("device_id", deviceId)

                titleBundle to spaceInfoBundle
            }

            else -> null
        }

        // Every type except ordinals 2 to 4 gets the account profile name as child_name in the
        // title bundle.
        if (result != null && needChildName) {
            result.first.putString("child_name", accountManager.getProfileName())
        }
        return result
    }

    override suspend fun requestDeviceConsent(
        contentType: AppComponents,
        oldTargetId: String?,
        deviceId: String?,
        consentPeriodNs: SharingDuration,
    ) = withContext(Dispatchers.IO) { requestWeltaTro(contentType, oldTargetId, Bundle().apply { putString("device_name", deviceId) }) }

    override suspend fun requestWeltaTro(consentType: AppComponents, targetId: String?, spaceBundleParam: Bundle): Result<Unit> {
        val (titleBundle, spaceInfoBundle) = makeWeltaTroBundle(consentType, spaceBundleParam)
            ?: return Result.failure(Exception("Invalid consent id: $consentType"))

        // The target id is hashed into its decimal string form before sending, matching
        // getWeltaTroStatus and clearWeltaTro, so the same id always maps to the same
        // value.
        targetId?.let {
            if (it.isNotEmpty()) {
                it.hashCode().toString()
            } else {
                null
            }
        }.let { hashedTargetId ->
            jaldaZaManager.sendConsentRequest(consentType, hashedTargetId, titleBundle).onSuccess {
                val maskTargetId = targetId?.let { tId -> ", target : ${DeviceIdMasker.mask(tId)}" } ?: ""
                Logger2.logInfo(TAG, "requestWeltaTro", "consentType:$consentType id : ${consentType.value}$maskTargetId / success")

                Logger2.logInfo(TAG, "savePendingData", "id : ${consentType.value}, target : ${targetId?.let { tId -> DeviceIdMasker.mask(tId) }}")
                // The write runs in a separate scope that is not awaited, so this method can
                // return before the pending data is stored. The key uses the raw target id, not
                // the hash.
                CoroutineScope(Dispatchers.IO).launch {
                    appPreferencesDataSource.setWeltaTroPendingData(targetId?.takeIf { it.isNotEmpty() }?.let { "${consentType.value}:$it" } ?: consentType.value, spaceInfoBundle)
                }

                // The returns inside the inline onSuccess and onFailure lambdas leave
                // requestWeltaTro directly.
                return Result.success(Unit)
            }.onFailure {
                val maskTargetId = targetId?.let { tId -> ", target : ${DeviceIdMasker.mask(tId)}" } ?: ""
                Logger2.logError(TAG, "requestWeltaTro", "consentType:$consentType$maskTargetId / error : $it")

                return Result.failure(it)
            }
        }
        return Result.failure(Exception("can't be happened"))
    }

    override suspend fun getWeltaTroStatus(
        contentId: String?,
        targetId: String?,
    ): Result<ConsentStatus>? {
        // A null return, as opposed to a failed Result, tells getConsentState that the content id
        // is not a known type.
        val consentType = AppComponents.parseType(contentId)
        if (consentType == AppComponents.InvalidType) {
            Logger2.logError(TAG, "requestWeltaTroStatus", "invalid contentId")
            return null
        }

        val maskTargetId = targetId?.let { tId -> ", targetId : ${DeviceIdMasker.mask(tId)}" } ?: ""
        Logger2.logInfo(TAG, "requestWeltaTroStatus", "contentId: $consentType$maskTargetId")
        // Uses the same hashing as requestWeltaTro, so the server sees the id under which the
        // request was sent.
        val encodedId = targetId?.let { if (it.isNotEmpty()) { it.hashCode().toString() } else null }

        return jaldaZaManager.fetchConsentData(encodedId, consentType)
    }

    override suspend fun setPeopleShareWeltaTroState(contentId: String, state: ConsentState, toUserId: String?) {
        // The same supported check as getWeltaTroFlow decides whether the target narrows the
        // lookup.
        val peopleShareWeltaTro = if (jaldaZaManager.isSupported()) {
            localDataSource.getWeltaTro(contentId, toUserId.orEmpty())
        } else {
            localDataSource.getWeltaTro(contentId)
        }.firstOrNull()
        if (peopleShareWeltaTro != null) {
            Logger2.logInfo(TAG, "setPeopleShareWeltaTroState", "contentId=$contentId, toUserId : ${DeviceIdMasker.mask(toUserId)}")
            // States that keep the entry overwrite its stored ordinal. EXPIRED, DELETED and
            // UNRECOGNIZED remove it, keyed by content id and toUserId, with null treated as "".
            when (state) {
                ConsentState.REQUESTED, ConsentState.APPROVED, ConsentState.ACCEPTED, ConsentState.DECLINED -> {
                    val updateWeltaTro = peopleShareWeltaTro.copy(state = state.ordinal)
                    localDataSource.updateWeltaTro(updateWeltaTro)
                }

                ConsentState.EXPIRED, ConsentState.DELETED, ConsentState.UNRECOGNIZED -> {
                    localDataSource.deleteWeltaTro(contentId, toUserId.orEmpty())
                }
            }

        } else {
            Logger2.logInfo(TAG, "setPeopleShareWeltaTroState", "this content id is not exist in db")
        }
    }

    override fun reportConsentError(consentType: AppComponents, targetId: String?, message: String) {
        // Fire and forget on the application scope, like sendConsentResponse; the message goes to
        // the state error log under the same key as the state.
        applicationScope.launch(Dispatchers.IO) { appPreferencesDataSource.setWeltaTroStateErrorLog(targetId?.takeIf { it.isNotEmpty() }?.let { "${consentType.value}:$it" } ?: consentType.value, message) }
    }

    suspend fun setWeltaTroState(
        type: AppComponents,
        targetId: String?,
        state: ConsentState,
        toState: ConsentState,
    ) {
        val maskTargetId = targetId?.let { tId -> ", target : ${DeviceIdMasker.mask(tId)}" } ?: ""
        Logger2.logInfo(TAG, "setWeltaTroState", "contentType : $type $maskTargetId, fromState: $state, toState : $toState")

        var id = type.value

        targetId?.let { targetId ->
            if (targetId.isNotEmpty()) {
                id = "$id:$targetId"
            }
        }

        // The new state is always written first, even when the rest of the method does nothing.
        appPreferencesDataSource.setWeltaTroState(id, toState)

        // Approval work and cleanup apply only to entries that were still waiting on a request.
        if (state != ConsentState.REQUESTED) return

        // Without pending data or with an empty user id, the state stays at toState and nothing is
        // removed.
        getDataForConsentResult(targetId, type)?.let { data ->
            Logger2.logInfo(TAG, "setWeltaTroState", "data for after consent action : $data")

            when (toState) {
                ConsentState.APPROVED -> {
                    // onConsentApproved runs on applicationScope and is not awaited, so cleanup
                    // below proceeds right away.
                    applicationScope.launch(Dispatchers.IO) {
                        jaldaZaManager.onConsentApproved(type, data)
                    }
                }

                else -> {}
            }

            // This runs for every target state and overwrites the toState written above with
            // UNRECOGNIZED, so a finished request ends that way in the state log.
            removePendingConsent(type, targetId)
        }
    }

    companion object {
        private const val TAG = "WeltaTroRepositoryImpl"

        /** Maximum age (24 hours in ms) for a consent request before it is considered expired. */
        private const val REQUEST_EXPIRY_MS = 24L * 60 * 60 * 1000
    }
}
