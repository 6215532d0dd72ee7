/*
 * Wraps the remote API held by ApiServiceHolder: methods turn their arguments into request bodies,
 * call findApi.api, and hand back its Result as is or reduced to a Boolean or a nullable value.
 * The class keeps no state of its own beyond the holder. The push-token and user-role calls are
 * callback based and are turned into suspending calls with suspendCoroutine. The two family-group
 * calls build a fresh AccountFamilyRetrofitBuilder from the holder's context on each call.
 * requestOperation adds logging with masked device ids and, for every operation type except
 * location, starts a 60-second wait keyed by the returned operation id.
 */
package app.find.network

import app.ble.model.EncryptionKeys
import app.locale.WaitingUtil
import app.log.Logger2
import com.samsung.android.app.find.core.model.location.PostLocation
import com.samsung.android.app.find.core.model.type.OperationType
import com.samsung.android.app.find.core.network.model.CardsRequestBody
import com.samsung.android.app.find.core.network.model.DeviceOpResBody
import com.samsung.android.app.find.core.network.model.DeviceOperationBody
import com.samsung.android.app.find.core.network.model.GeofencingRequest
import com.samsung.android.app.find.core.network.model.GeolocationReportBody
import com.samsung.android.app.find.core.network.model.GeolocationReportBodyData
import com.samsung.android.app.find.core.network.model.LocationReportBody
import com.samsung.android.app.find.core.network.model.LockBodyData
import com.samsung.android.app.find.core.network.model.NetworkLocation
import com.samsung.android.app.find.core.network.model.NetworkLostMode
import com.samsung.android.app.find.core.network.model.NetworkPushTokenBody
import com.samsung.android.app.find.core.network.model.NetworkUserRoleData
import com.samsung.android.app.find.core.network.model.PutNotifyMeWhenFoundBody
import com.samsung.android.app.find.core.network.model.PutUserKeyBody
import com.samsung.android.app.find.core.network.model.RingBodyData
import com.samsung.android.app.find.core.network.model.WalletRequestBody
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.network.AccountFamilyRetrofitBuilder
import com.samsung.android.app.find.network.model.NetworkFamilyGroup
import com.samsung.android.app.find.network.model.ResponseUser

class NetworkDataSource(val findApi: ApiServiceHolder) {

    companion object {
        private const val TAG = "NetworkDataSource"
    }

    /**
     * Turns the (String, String) pairs and the operationId into a report body and posts it for
     * deviceId; the service's Result, success or failure, goes back unchanged.
     */
    suspend fun reportGeolocation(
        operationId: String,
        deviceId: String,
        placeList: List<Pair<String, String>>,
    ): Result<NetworkLocation> {
        val body = GeolocationReportBody.makeGeolocationReportBodyData(placeList, operationId)
        return findApi.api.postGeolocationsReport(body, deviceId)
    }

    /**
     * The location supplies all three arguments itself: its reportDid, a body built from the whole
     * location, and its shareType.
     */
    suspend fun postLocationReport(location: PostLocation) =
        findApi.api.postLocationReport(
            location.reportDid,
            LocationReportBody.makeLocationReportBodyData(location),
            location.shareType
        )

    /**
     * Only the outcome is kept: true when the patch call's Result is a success, false on any
     * failure, with the response body dropped.
     */
    suspend fun putUserKey(
        deviceId: String,
        keys: EncryptionKeys,
    ): Boolean {
        val body = PutUserKeyBody.makeBody(
            keys.privateKey,
            keys.publicKey,
            keys.iv
        )
        return findApi.api.patchUserKey(deviceId, body).isSuccess
    }

    suspend fun fetchNotifications(accountId: String) = findApi.api.getFmmDevice(accountId)

    /**
     * fold rebuilds an equivalent Result, so the success value and the failure exception both
     * reach the caller unchanged.
     */
    suspend fun fetchDeviceList(accountId: String) =
        findApi.api.getFmmDevicesForUser(accountId).fold(
            onSuccess = { Result.success(it) },
            onFailure = { Result.failure(it) }
        )

    suspend fun fetchAllDevices() = findApi.api.getSpassDevice()

    /**
     * Uses the short body form with only accountId and savedId, and always sends "BEACON" as the
     * operation type.
     */
    suspend fun requestBeaconOperation(
        deviceId: String,
        accountId: String,
        savedId: String,
        appId: String,
    ): Result<com.samsung.android.app.find.core.network.model.DeviceOpResBody> {
        val body = DeviceOperationBody.makeDeviceOperationBodyData(
            accountId,
            savedId
        )
        return findApi.api.postDeviceOperation(deviceId, "BEACON", appId, body)
    }

    /**
     * Sends any operation type with optional ring and lock data; ring, ringState and lock may be
     * null. Logging and the wait are side effects, and the caller receives the service's Result
     * itself.
     */
    suspend fun requestOperation(
        deviceId: String,
        accountId: String,
        appId: String,
        savedId: String,
        operationType: String,
        token: String,
        ring: RingBodyData?,
        ringState: String?,
        lock: LockBodyData?,
        timeOutCallback: ((String) -> Unit)?,
    ): Result<DeviceOpResBody> =
        runCatching {
            val body = DeviceOperationBody.makeDeviceOperationBodyData(
                accountId,
                savedId,
                token,
                ring,
                ringState,
                lock
            )
            // onSuccess and onFailure return the same Result they receive, so this chain only adds
            // logging.
            findApi.api.postDeviceOperation(deviceId, operationType, appId, body)
                .onSuccess { response ->
                    val operationId = response.item.operationId
                    // A success without an operation id is logged but still returned as a success,
                    // and no wait is started.
                    if (operationId == null) {
                        Logger2.logError(
                            TAG, "requestOperation",
                            "[Request_$operationType] no opId, deviceId : ${
                                DeviceIdMasker.mask(
                                    deviceId,
                                    false
                                )
                            }"
                        )
                    } else {
                        Logger2.logInfo(
                            TAG, "requestOperation",
                            "[Request_$operationType] Success - opId : $operationId, deviceId : ${
                                DeviceIdMasker.mask(
                                    deviceId,
                                    false
                                )
                            }"
                        )
                        // location requests are not watched for a timeout
                        if (operationType != OperationType.LOCATION.type) {
                            // The wait for this id is ended before a new one starts. startWaiting
                            // gets 60000 ms and a block that passes the deviceId, not the
                            // operation id, to timeOutCallback. A null callback makes that block
                            // do nothing.
                            WaitingUtil.endWaiting(operationId)
                            WaitingUtil.startWaiting(operationId, 60000L) {
                                timeOutCallback?.invoke(deviceId)
                            }
                        }
                    }
                }
                .onFailure {
                    // Both log lines pass the device id through DeviceIdMasker.mask instead of
                    // writing it raw.
                    Logger2.logError(
                        TAG, "requestOperation",
                        "[Request_$operationType] Fail - msg : ${it.message}, deviceId : ${
                            DeviceIdMasker.mask(
                                deviceId,
                                false
                            )
                        }"
                    )
                }
        }.getOrElse { Result.failure(it) }

    /**
     * The unchecked cast only checks at run time that the value is a List, because element types
     * are erased. A non-List result throws ClassCastException, and runCatching turns it into a
     * failure.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun sendDeviceCommand(
        token: String,
        userId: String,
        deviceSecKey: String,
        tid: String,
    ): Result<List<NetworkFamilyGroup>> = runCatching {
        AccountFamilyRetrofitBuilder(findApi.context).getFamilyGroup(token, userId, deviceSecKey, tid) as List<NetworkFamilyGroup>
    }

    /**
     * Same pattern as sendDeviceCommand, adding samsungAccountGroupId to the request and casting
     * to a list of ResponseUser.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun sendDeviceCommandWithPin(
        token: String,
        samsungAccountGroupId: String,
        userId: String,
        deviceSecKey: String,
        tid: String,
    ): Result<List<ResponseUser>> = runCatching {
        AccountFamilyRetrofitBuilder(findApi.context).getFamilyGroupUsers(token, samsungAccountGroupId, userId, deviceSecKey, tid) as List<ResponseUser>
    }

    suspend fun registerGeofence(
        deviceId: String,
        geofencingRequest: GeofencingRequest,
    ) = findApi.api.postGeofencing(deviceId, geofencingRequest).fold(
        onSuccess = { Result.success(it) },
        onFailure = { Result.failure(it) }
    )

    suspend fun fetchLocationHistory(deviceId: String) =
        findApi.api.getGeofencing(deviceId)

    suspend fun fetchDeviceStatus(accountId: String) = findApi.api.getFoundNotifications(accountId)

    /**
     * The coroutine stays suspended until the enqueueResult callback runs and resumes it with that
     * Result. resume may be called only once on a continuation; a second call throws
     * IllegalStateException.
     */
    suspend fun registerPushToken(
        accountId: String,
        savedId: String,
        remoteId: String,
        appVersion: String,
        locale: String,
    ) = suspendCoroutine<Result<Unit>> { cont ->
        val bodyData = NetworkPushTokenBody.makeNetworkPushTokenBodyData(
            savedId,
            appVersion,
            remoteId,
            locale
        )
        // Only a fixed message is logged here, not the contents of the body.
        Logger2.logInfo(TAG, "registerPushToken", "pushTokenBodyData prepared")
        findApi.api.postPushToken(accountId, bodyData).enqueueResult { result ->
            cont.resume(result)
        }
    }

    /**
     * accountId may be null and is passed into NetworkUserRoleData as is.
     */
    suspend fun updateUserRole(accountId: String?, token: String) =
        suspendCoroutine<Result<Unit>> { cont ->
            val body = NetworkUserRoleData(
                token,
                accountId
            )
            findApi.api.postUserRoles(body).enqueueResult { result ->
                cont.resume(result)
            }
        }

    suspend fun deleteDeviceSettings(accountId: String) =
        findApi.api.deleteDevice(accountId)

    /**
     * Gives the role value, or null when the call fails or throws. getOrThrow turns a failed
     * Result into an exception so that one catch covers both cases.
     */
    suspend fun fetchMyRole() =
        runCatching {
            findApi.api.getUserRoles().getOrThrow()
        }.onFailure {
            // Only the failure path logs; the caller just sees null.
            Logger2.logError(
                TAG,
                "fetchMyRole",
                "$it"
            )
        }.getOrNull()

    // any exception thrown by the call is returned as a failed result
    suspend fun fetchDeviceInfo(
        accountId: String,
        registrationId: String,
        regToken: String,
    ) =
        runCatching {
            findApi.api.getDeviceDetail(
                accountId,
                registrationId,
                regToken
            )
        }.getOrElse { Result.failure(it) }

    suspend fun fetchCards(accountId: String, cardToken: String) =
        findApi.api.postCards(
            CardsRequestBody(
                accountId,
                cardToken
            )
        )

    /**
     * The caller's mutable list is wrapped directly into the request body.
     */
    suspend fun registerWalletCards(tokens: MutableList<String>) =
        findApi.api.postWallet(
            WalletRequestBody(
                tokens
            )
        )

    /**
     * Logs success or failure and returns the postOperationNotice Result unchanged.
     */
    suspend fun noticeLocationUse(
        accountId: String,
        saveId: String,
        bodyData: GeolocationReportBodyData,
    ) =
        findApi.api.postOperationNotice(
            accountId,
            bodyData,
            saveId
        ).onSuccess {
            Logger2.logInfo(
                TAG,
                "noticeLocationUse",
                "success"
            )
        }.onFailure {
            Logger2.logError(
                TAG,
                "noticeLocationUse",
                "fail: ${it.message}"
            )
        }

    /**
     * Gives the response's item on success and null on any failure. A caller cannot tell a failed
     * call from a success whose item is null.
     */
    suspend fun fetchUserKey(deviceId: String) =
        findApi.api.getUserKey(deviceId).fold(
            onSuccess = { it.item },
            onFailure = { null }
        )

    /**
     * True only when postLostMode returns a successful Result.
     */
    suspend fun setLostMode(token: String, mode: NetworkLostMode) =
        findApi.api.postLostMode(
            token,
            mode
        ).isSuccess

    /**
     * accountId may be null and goes into the body together with the enable flag and cloudId.
     */
    suspend fun setNotifyMeWhenFound(
        token: String,
        cloudId: String,
        accountId: String?,
        enable: Boolean,
    ): Boolean {
        val body = PutNotifyMeWhenFoundBody.makeBody(
            enable,
            cloudId,
            accountId
        )
        // Like putUserKey, only the success flag of the patch call is returned.
        return findApi.api.patchNotifyMeWhenFound(token, body).isSuccess
    }

    suspend fun fetchDeviceDetail(token: String) =
        findApi.api.getLostMode(
            token
        )

    suspend fun fetchAccountState() =
        findApi.api.getFmmDevices()

}
