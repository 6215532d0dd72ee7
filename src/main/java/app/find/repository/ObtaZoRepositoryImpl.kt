/*
 * Keeps the family shares between a guardian and a child in step with the server. The five action
 * methods map the caller's role to "guardian" or "child", send one ObtaZoCall with an action name
 * through FindApiRepository, and report success or a mapped error to the caller's callback.
 * fetchFamilyShares hands the server's full list to the local store, while saveObtaZo updates or
 * inserts a single row and, when both settings go off, calls stopSharing to clear geofence data.
 * An OPERATION_FAILED answer also starts a background refresh of the device identity and the
 * shares. After a child finishes a share, pending WeltaTro data kept in preferences is checked
 * through JaldaZaManager.
 */
package app.find.repository

import app.data.local.DatabaseDataSource
import app.data.prefs.AppPreferencesDataSource
import app.entity.ObtaZo2
import app.find.network.FindApiRepository
import app.find.usecase.GeofenceRegistrar
import app.log.Logger2
import app.jaldaza.JaldaZaManager
import app.sharing2.AppComponents
import app.sharing2.ConsentStatus
import app.sharing3.ObtaZoRepository
import app.flow3.DeviceIdentityProvider
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.type.ObtaZoType
import com.samsung.android.app.find.core.model.type.ObtaZoType.Result
import com.samsung.android.app.find.core.network.model.ObtaZoCall
import com.samsung.android.app.find.core.network.model.ServerErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Keeps no mutable fields of its own; every value read or written goes through the six injected
 * sources.
 */
class ObtaZoRepositoryImpl(
    private val localDataSource: DatabaseDataSource,
    private val shareNetworkDataSource: FindApiRepository,
    private val jaldaZaManager: JaldaZaManager,
    private val appPreferencesDataSource: AppPreferencesDataSource,
    private val dataHelper: DeviceIdentityProvider,
    private val geofencingInteraction: GeofenceRegistrar
) : ObtaZoRepository {

    /**
     * Emits the stored shares converted to ObtaZo, again on every change of the local source.
     */
    override suspend fun getFamilyShares() = localDataSource.getFamilyShares()
        .map { it.map { share -> share.toObtaZo() } }

    /** The form ResultCombiner reads the stored family shares in. */
    suspend fun observeFamilyShares() = getFamilyShares()

    /**
     * Sends the ACCEPT action: the callback gets Result(true) on success, or on failure the Result
     * that getErrorResult maps from the failure's cause. Cancel, finish, reject and request follow
     * the same shape and differ only in the action name, and for finish a follow-up step.
     */
    override suspend fun acceptObtaZo(
        familyGroupId: String,
        guardianId: String,
        childId: String,
        who: ObtaZoType.Who,
        callback: (Result) -> Unit
    ) {
        // Any role other than GUARDIAN or CHILD ends the call here with UNKNOWN_ERROR, before any
        // network request is made.
        val callFromType = when (who) {
            ObtaZoType.Who.GUARDIAN -> "guardian"
            ObtaZoType.Who.CHILD -> "child"
            else -> {
                Logger2.logError(TAG, "acceptObtaZo", "wrong callFromType")
                callback(Result(false, ObtaZoType.Error.UNKNOWN_ERROR))
                return
            }
        }

        Logger2.logInfo(
            TAG,
            "acceptObtaZo",
            "${DeviceIdMasker.mask(guardianId, false)} - ${DeviceIdMasker.mask(childId, false)}"
        )
        val obtaZoCall = ObtaZoCall(familyGroupId, guardianId, childId, callFromType)
        shareNetworkDataSource.callObtaZo(
            "ACCEPT",
            obtaZoCall
        )
            .onSuccess {
                callback(Result(true))
            }
            .onFailure {
                // The failure's cause, not the failure itself, is compared against the
                // ServerErrorResponse values, so a failure with no cause maps to UNKNOWN_ERROR.
                callback(getErrorResult(familyGroupId, it.cause))
            }
    }

    /**
     * Sends the CANCEL action with the same role mapping and error handling as acceptObtaZo.
     */
    override suspend fun cancelObtaZo(
        familyGroupId: String,
        guardianId: String,
        childId: String,
        who: ObtaZoType.Who,
        resultHandler: (Result) -> Unit
    ) {
        val callFromType = when (who) {
            ObtaZoType.Who.GUARDIAN -> "guardian"
            ObtaZoType.Who.CHILD -> "child"
            else -> {
                Logger2.logError(TAG, "cancelObtaZo", "wrong callFromType")
                resultHandler(Result(false, ObtaZoType.Error.UNKNOWN_ERROR))
                return
            }
        }

        Logger2.logInfo(
            TAG,
            "cancelObtaZo",
            "${DeviceIdMasker.mask(guardianId, false)} - ${DeviceIdMasker.mask(childId, false)}"
        )
        val obtaZoCall = ObtaZoCall(familyGroupId, guardianId, childId, callFromType)
        shareNetworkDataSource.callObtaZo(
            "CANCEL",
            obtaZoCall
        )
            .onSuccess {
                resultHandler(Result(true))
            }
            .onFailure {
                resultHandler(getErrorResult(familyGroupId, it.cause))
            }
    }

    /**
     * Sends a consent request with a null first argument for the given component. The pending
     * WeltaTro entry under appComponents.key is removed only when that send succeeds; a failed
     * send is logged and leaves the entry stored.
     */
    override suspend fun cancelWeltaTro(appComponents: AppComponents) {
        jaldaZaManager.sendConsentRequest(null, appComponents)
            .onSuccess {
                appPreferencesDataSource.removeWeltaTroPendingData(appComponents.key)
            }
            .onFailure {
                Logger2.logError(TAG, "cancelWeltaTro", "cancelWeltaTroError: $appComponents")

            }
    }

    /**
     * Does nothing unless the pending entry for this component was stored for the given ID (see
     * isWeltaTroFromUser). It then calls sendConsentCancel, and only a ConsentStatus.REQUESTED
     * reply leads on to cancelWeltaTro. Other statuses and failures leave the pending entry as it
     * is.
     */
    override suspend fun checkWeltaTro(familyGroupId: String, appComponents: AppComponents) {
        if (!isWeltaTroFromUser(familyGroupId, appComponents)) return
        jaldaZaManager.sendConsentCancel(null, appComponents)
            .onSuccess {
                if (it == ConsentStatus.REQUESTED) {
                    cancelWeltaTro(appComponents)
                }
            }
            .onFailure {
                Logger2.logError(TAG, "checkWeltaTro", "checkWeltaTroError: $appComponents")

            }
    }

    /**
     * Builds local rows from the server response and passes the whole list to
     * replaceAllFamilyShares, with no merge against the existing rows. Each row gets id 0 and the
     * given familyGroupId.
     */
    override suspend fun fetchFamilyShares(familyGroupId: String, callback: (Result) -> Unit) {
        shareNetworkDataSource.fetchAppInfo(familyGroupId)
            .onSuccess {
                Logger2.logDebug(TAG, "fetchFamilyShares", "onSuccess()")
                for (share in it.obtaZo) {
                    Logger2.logDebug(TAG, "fetchFamilyShares", share.toString())
                }
                // Settings arrive as integers and only 1 counts as on. For example,
                // guardianSetting 1 and childSetting 0 become true and false, and a value of 2
                // would also become false.
                val obtaZoList =
                    it.obtaZo.map { share ->
                        ObtaZo2(
                            0,
                            familyGroupId,
                            share.guardianUserId,
                            share.guardianSetting == 1,
                            share.childUserId,
                            share.childSetting == 1,
                            share.requestTime
                        )
                    }
                localDataSource.replaceAllFamilyShares(obtaZoList)
                callback(Result(true))
            }
            .onFailure { error ->
                Logger2.logError(TAG, "fetchFamilyShares", "onFailure - $error")
                // The failure detail is only logged. Callers always get UNKNOWN_ERROR here, unlike
                // the action methods, which map server errors.
                callback(Result(false, ObtaZoType.Error.UNKNOWN_ERROR))
            }
    }

    /**
     * Sends the FINISH action. The callback runs before any follow-up step.
     */
    override suspend fun finishObtaZo(
        familyGroupId: String,
        guardianId: String,
        childId: String,
        who: ObtaZoType.Who,
        callback: (Result) -> Unit
    ) {
        val callFromType = when (who) {
            ObtaZoType.Who.GUARDIAN -> "guardian"
            ObtaZoType.Who.CHILD -> "child"
            else -> {
                Logger2.logError(TAG, "finishObtaZo", "wrong callFromType")
                callback(Result(false, ObtaZoType.Error.UNKNOWN_ERROR))
                return
            }
        }

        Logger2.logInfo(
            TAG,
            "finishObtaZo",
            "${DeviceIdMasker.mask(guardianId, false)} - ${DeviceIdMasker.mask(childId, false)}"
        )
        val obtaZoCall = ObtaZoCall(familyGroupId, guardianId, childId, callFromType)
        shareNetworkDataSource.callObtaZo(
            "FINISH",
            obtaZoCall
        )
            .onSuccess {
                callback(Result(true))
                // Only a finish made by the child goes on to checkWeltaTro for StopFamilySharing,
                // with guardianId as the ID matched against the pending entry's userId.
                if (who == ObtaZoType.Who.CHILD) {
                    checkWeltaTro(guardianId, AppComponents.StopFamilySharing)
                }
            }
            .onFailure {
                callback(getErrorResult(familyGroupId, it.cause))
            }
    }

    override suspend fun rejectObtaZo(
        familyGroupId: String,
        guardianId: String,
        childId: String,
        who: ObtaZoType.Who,
        callback: (Result) -> Unit
    ) {
        val callFromType = when (who) {
            ObtaZoType.Who.GUARDIAN -> "guardian"
            ObtaZoType.Who.CHILD -> "child"
            else -> {
                Logger2.logError(TAG, "rejectObtaZo", "wrong callFromType")
                callback(Result(false, ObtaZoType.Error.UNKNOWN_ERROR))
                return
            }
        }

        Logger2.logInfo(
            TAG,
            "rejectObtaZo",
            "${DeviceIdMasker.mask(guardianId, false)} - ${DeviceIdMasker.mask(childId, false)}"
        )
        val obtaZoCall = ObtaZoCall(familyGroupId, guardianId, childId, callFromType)
        shareNetworkDataSource.callObtaZo(
            "REJECT",
            obtaZoCall
        )
            .onSuccess {
                callback(Result(true))
            }
            .onFailure {
                callback(getErrorResult(familyGroupId, it.cause))
            }

    }

    override suspend fun requestObtaZo(
        familyGroupId: String,
        guardianId: String,
        childId: String,
        who: ObtaZoType.Who,
        resultHandler: (Result) -> Unit
    ) {
        val callFromType = when (who) {
            ObtaZoType.Who.GUARDIAN -> "guardian"
            ObtaZoType.Who.CHILD -> "child"
            else -> {
                Logger2.logError(TAG, "requestObtaZo", "wrong callFromType")
                resultHandler(Result(false, ObtaZoType.Error.UNKNOWN_ERROR))
                return
            }
        }

        Logger2.logInfo(
            TAG,
            "requestObtaZo",
            "${DeviceIdMasker.mask(guardianId, false)} - ${DeviceIdMasker.mask(childId, false)}"
        )
        val obtaZoCall = ObtaZoCall(familyGroupId, guardianId, childId, callFromType)
        shareNetworkDataSource.callObtaZo(
            "REQUEST",
            obtaZoCall
        )
            .onSuccess {
                resultHandler(Result(true))
            }
            .onFailure {
                resultHandler(getErrorResult(familyGroupId, it.cause))
            }

    }


    /**
     * Each direction counts as stopped when its row is missing or not accepted, and the
     * child-to-guardian direction is checked first. If it is stopped, all data for one user is
     * cleared. Otherwise, if only the guardian-to-child direction is stopped, just that shared
     * data is cleared. If both directions are accepted, nothing is cleared.
     */
    override suspend fun stopSharing(guardianId: String, childId: String) {
        val isGuardianSharingStopped = isNotAccepted(guardianId, childId)
        val isChildSharingStopped = isNotAccepted(childId, guardianId)

        Logger2.logInfo(TAG, "stopSharing", "${DeviceIdMasker.mask(guardianId, false)} - ${DeviceIdMasker.mask(childId, false)}")
        if (isChildSharingStopped) {
            // Picks whichever ID is not the signed-in account. If the account is the guardian,
            // childId is cleared; for any other account, guardianId is cleared.
            val userId = if (dataHelper.getAccountId() != guardianId) guardianId else childId
            geofencingInteraction.clearAllData(userId)
        } else if (isGuardianSharingStopped) {
            geofencingInteraction.clearSharedData(fromUserId = guardianId, toUserId = childId)
        }
    }

    /**
     * A null setting keeps the stored value on update and becomes false on insert. For example,
     * guardianSetting true with childSetting null over a stored (false, true) row saves (true,
     * true). requestTime is reset to the current time in both branches.
     */
    override suspend fun saveObtaZo(
        familyGroupId: String,
        guardianId: String,
        guardianSetting: Boolean?,
        childId: String,
        childSetting: Boolean?
    ) {
        try {
            // Takes a single snapshot of the stored shares. Flow.first on an empty flow and the
            // list's first with no matching triple both throw NoSuchElementException, which sends
            // control to the insert branch.
            val localFamilyShares = localDataSource.getFamilyShares().first()
            val existingShare = localFamilyShares.first {
                it.familyGroupId == familyGroupId && it.guardianId == guardianId && it.childId == childId
            }
            val updatedShare = ObtaZo2(
                existingShare.id,
                existingShare.familyGroupId,
                existingShare.guardianId,
                guardianSetting ?: existingShare.guardianSetting,
                childId,
                childSetting ?: existingShare.childSetting,
                System.currentTimeMillis()
            )
            localDataSource.updateObtaZoLocal(updatedShare)

            // Both sides turned sharing off: stop sharing when the current user takes part in it.
            if (guardianSetting == false && childSetting == false) {
                val userId = dataHelper.getAccountId()
                if (userId == guardianId || userId == childId) {
                    // Arguments are passed as (guardianId, childId), matching stopSharing's roles.
                    stopSharing(guardianId, childId)
                }
            }
        } catch (e: NoSuchElementException) {
            // No matching share stored locally yet: insert a new one.
            val share = ObtaZo2(
                0,
                familyGroupId,
                guardianId,
                guardianSetting ?: false,
                childId,
                childSetting ?: false,
                System.currentTimeMillis()
            )
            localDataSource.insertObtaZoLocal(share)
        }
    }

    /**
     * Treats a missing row the same as a row whose accepted field is anything but 1, so an unknown
     * pair counts as not accepted.
     */
    private suspend fun isNotAccepted(guardianId: String, childId: String): Boolean {
        val shareData = localDataSource.getUserShareData(guardianId, childId)
        return (shareData == null || shareData.accepted != 1)
    }

    /**
     * Maps the cause by equality. FsNoTargetDeviceInfo and FsNoTargetUserInfo give INFO_NOT_FOUND,
     * FsOperationFailed gives OPERATION_FAILED, and anything else, including null, gives
     * UNKNOWN_ERROR.
     */
    private fun getErrorResult(familyGroupId: String, error: Throwable?): Result {
        if (error == ServerErrorResponse.FsOperationFailed) {
            // The refresh runs on a new IO scope and is not awaited. The Result returns at once,
            // so the caller's callback may fire while the refresh is still running.
            CoroutineScope(Dispatchers.IO).launch {
                updateDeviceId(familyGroupId)
            }
        }
        return when (error) {
            ServerErrorResponse.FsNoTargetDeviceInfo,
            ServerErrorResponse.FsNoTargetUserInfo -> Result(
                false, ObtaZoType.Error.INFO_NOT_FOUND
            )

            ServerErrorResponse.FsOperationFailed -> Result(
                false, ObtaZoType.Error.OPERATION_FAILED
            )

            else -> Result(false, ObtaZoType.Error.UNKNOWN_ERROR)
        }
    }

    /**
     * Calls observeDataState3 with updateToRegistered set, then refetches the group's shares. The
     * empty callback drops the fetch Result, so the fetch only has its effect on the local share
     * table.
     */
    private suspend fun updateDeviceId(familyGroupId: String) {
        dataHelper.observeDataState3(updateToRegistered = true)
        fetchFamilyShares(familyGroupId) {}
    }

    /**
     * Reads one value from the stored pending-data flow. Returns false when there is none or its
     * userId is null or empty, and otherwise true only if that userId equals the given
     * familyGroupId.
     */
    private suspend fun isWeltaTroFromUser(
        familyGroupId: String,
        appComponents: AppComponents
    ): Boolean {
        val weltaTroPendingData =
            appPreferencesDataSource.getWeltaTroPendingData(appComponents.key)
                .firstOrNull()
        return weltaTroPendingData?.userId.isNullOrEmpty().not()
                && weltaTroPendingData?.userId == familyGroupId
    }

    companion object {
        private const val TAG = "ObtaZoRepository"

        /** The stored share as the core model callers read; the row id and group id stay behind. */
        private fun ObtaZo2.toObtaZo() =
            com.samsung.android.app.find.core.model.share.ObtaZo(guardianId, guardianSetting, childId, childSetting, requestTime)
    }
}
