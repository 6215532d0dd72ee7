/*
 * Builds device detail models from network device-info responses, keeps them in an in-memory list
 * published as a StateFlow, and writes some of the same data into the local database as
 * support-feature bits and battery rows. Every successful fetch, whether from fetchDeviceModel,
 * fetchDeviceDetail or the callers of fetchDeviceDetail, ends in updateDetailCache. Converting a
 * response is not pure: it rewrites the lock and lost-mode bits in the database and may make a
 * second network call for notify-me status. Detail requests are two-step: requestDeviceDetail
 * parks a callback under the operation id, and the callback later fires once, from either
 * fetchDeviceDetail with that id or handleRequestDetailMsg for the device. A collector started at
 * construction keeps the user roles that decide a device's owner type.
 */
package app.find.repository

import account.SAManager
import account.AccountManager2
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.DetailDataBattery
import com.samsung.android.app.find.core.model.device.DetailDataNotifyMe
import com.samsung.android.app.find.core.model.device.DetailDataRing
import com.samsung.android.app.find.core.model.device.DetailLock
import com.samsung.android.app.find.core.model.device.DetailLockFeature
import com.samsung.android.app.find.core.model.device.DetailLockOperation
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.DeviceSupportFeature
import com.samsung.android.app.find.core.model.device.LockOperationStatus
import com.samsung.android.app.find.core.model.people.SAUserRoleModel
import com.samsung.android.app.find.core.model.push.OperationResult
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceSubType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.OperationType
import com.samsung.android.app.find.core.network.model.DeviceDetailFeatures
import com.samsung.android.app.find.core.network.model.DeviceDetailNotifyMe
import com.samsung.android.app.find.core.network.model.NetworkDeviceDetail
import app.sharing3.DeviceDetailRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.data.local.DatabaseDataSource
import app.data.local.MigrationMarker
import app.log.Logger2
import app.find.network.NetworkDataSource
import androidx.datastore.core.DataStore
import app.util.DeviceIdMasker

/**
 * Several methods cast localDataSource to DatabaseDataSource, and requestDeviceDetail casts
 * accountManager to SAManager. With other implementations those calls throw ClassCastException.
 */
class DetailRepositoryImpl(
    private val networkDataSource: NetworkDataSource,
    private val appPreferences: DataStore<app.data.prefs.UserSettings>,
    private val localDataSource: MigrationMarker,
    private val accountManager: AccountManager2,
) : DeviceDetailRepository {
    /**
     * Shared detail cache. updateDetailCache replaces the entry with the same deviceId or appends
     * a new one. getDeviceDetailFlow hands out this same mutable flow, so outside code can also
     * write it.
     */
    private val deviceDetailFlow = MutableStateFlow(emptyList<DeviceDetailModel>())
    /**
     * Maps an operation id to its pending request. Entries are added only by requestDeviceDetail
     * and are removed by fetchDeviceDetail or handleRequestDetailMsg. Because a removal returns
     * the entry only once, each callback runs at most once.
     */
    private val detailRequestCache = ConcurrentHashMap<String, DeviceDetailRequest>()

    /**
     * Stays null until the role collector emits for the first time. Until then, fetchDeviceModel
     * classifies every device as OTHER.
     */
    private var userRoles: LinkedHashMap<String, SAUserRoleModel>? = null

    init {
        // Starts the role collector as soon as the repository is built, so roles are filled in
        // without any explicit call.
        launchInviteeId()
    }

    /**
     * On success this does two things: it returns a DeviceModel and refreshes the detail cache
     * from the same response. A network failure is logged and returned unchanged.
     */
    override suspend fun fetchDeviceModel(
        deviceId: String,
        spaceId: String,
    ): Result<DeviceModel> {
        // Owner type comes from the roles of spaceId. Roles containing "family_minor_member" give
        // KIDS. Otherwise, any role starting with "family" gives FAMILY. Anything else, including
        // no entry, gives OTHER. KIDS is checked first because that role also starts with
        // "family": ["family_minor_member"] gives KIDS, while ["family_member"] gives FAMILY.
        // subType is null when getDeviceSubType returns an empty name.
        return networkDataSource.fetchDeviceInfo(deviceId, spaceId, "DEVICES")
            .fold(
                onSuccess = {
                    Logger2.logInfo(
                        TAG,
                        "fetchDeviceDetailForDeviceRepository",
                        "${DeviceIdMasker.mask(deviceId, false)} - ${DeviceIdMasker.mask(spaceId, false)} - success"
                    )

                    val deviceOwnerType = userRoles?.get(spaceId)?.roles
                        ?.takeIf { it.contains("family_minor_member") }
                        ?.let { DeviceOwnerType.KIDS }
                        ?: userRoles?.get(spaceId)?.roles
                            ?.takeIf { it.any { it.startsWith("family") } }
                            ?.let { DeviceOwnerType.FAMILY }
                        ?: DeviceOwnerType.OTHER

                    val deviceItem = it.item
                    val response = DeviceModel(
                        ownerType = deviceOwnerType,
                        userId = spaceId,
                        deviceId = deviceId,
                        hashId = deviceItem.hashId,
                        modelName = deviceItem.modelName,
                        modelCode = deviceItem.deviceModelCode,
                        brandName = deviceItem.brandName,
                        deviceType = DeviceType.valueOf(
                            DeviceType.getDeviceType(
                                deviceItem.type,
                                deviceItem.deviceSubType
                            )
                        ),
                        subType = DeviceSubType.getDeviceSubType(deviceItem.deviceSubType)
                            .let { if (it.isNotEmpty()) DeviceSubType.valueOf(it) else null },
                    ).apply { regDate = it.timeCurrent.toString() }

                    // save cache of new DeviceDetailModel
                    val newDetail = toDeviceDetailModel(it, deviceId)
                    updateDetailCache(newDetail)
                    Result.success(response)
                },
                onFailure = {
                    Logger2.logWarning(
                        TAG,
                        "fetchDeviceDetailForDeviceRepository",
                        "fail - $it"
                    )
                    Result.failure(it)
                }
            )
    }

    /**
     * Returns null if the network call fails or throws ClassCastException, and the cache changes
     * only on success. With a non-empty opId, the matching pending request is completed. Its
     * callback receives result.toString(), which for a null result is the text "null".
     */
    override suspend fun fetchDeviceDetail(
        deviceId: String,
        spaceId: String,
        category: String,
        opId: String,
        result: OperationResult?
    ): DeviceDetailModel? {
        // This is a var because it is assigned inside the onSuccess lambda and read after the try.
        var newDetail: DeviceDetailModel? = null
        try {
            networkDataSource.fetchDeviceInfo(deviceId, spaceId, category)
                .onSuccess {
                    newDetail = toDeviceDetailModel(it, deviceId)
                    Logger2.logInfo(TAG, "fetchDeviceDetail", "onSuccess - newDetail : $newDetail")
                }
                .onFailure {
                    Logger2.logWarning(
                        TAG, "fetchDeviceDetail",
                        "onError - deviceId : ${DeviceIdMasker.mask(deviceId, false)}, msg : $it"
                    )
                }
        } catch (e: ClassCastException) {
            // Only ClassCastException is caught here. Any other exception from the fetch
            // propagates to the caller.
            Logger2.logError(TAG, "fetchDeviceDetail", "ClassCastException - $e")
        }

        Logger2.logInfo(TAG, "notifyRequestCompleted", "onCompleted - opId : $opId, did : ${DeviceIdMasker.mask(deviceId, false)}")
        newDetail?.let { updateDetailCache(detail = it) }

        // Callers that have no pending request to finish pass an empty opId:
        // setNotifyMeWhenItsFound, syncOwnedDevices and the failure paths of requestDeviceDetail.
        if (opId.isNotEmpty()) {
            // If handleRequestDetailMsg already removed this entry, remove returns null and only
            // the log line below runs.
            val req = detailRequestCache.remove(opId)
            req?.onCompleted?.invoke(newDetail, result.toString())
                ?: Logger2.logInfo(TAG, "notifyRequestCompleted",
                    "No detailReqCache about deviceId - ${DeviceIdMasker.mask(deviceId, false)}," +
                        " opId : $opId,")
        }

        return newDetail
    }

    /**
     * Sends the component name, or null for ComponentType.Normal, then refetches the detail so the
     * cache reflects the server state whatever the outcome. The return value is whether the call's
     * Boolean equals to.
     */
    override suspend fun setNotifyMeWhenItsFound(
        deviceId: String,
        spaceId: String,
        to: Boolean,
        componentType: ComponentType
    ): Boolean {
        val resultList = coroutineScope {
            listOf(
                async { networkDataSource.setNotifyMeWhenFound(deviceId, spaceId, componentType.name.takeIf { componentType != ComponentType.Normal }, to) }
            ).awaitAll()
        }
        // The list holds a single element, so all() simply yields that one result.
        val result = resultList.all { it }

        Logger2.logInfo(TAG, "setNotifyMeWhenItsFound",
            "${if (result) "Success" else "Fail"} to be $to, deviceId : ${DeviceIdMasker.mask(deviceId, false)}, component : $componentType")
        fetchDeviceDetail(deviceId, spaceId, "DEVICES", "", null)
        return result == to
    }

    /**
     * Maps the network item field by field. Every String flag goes through isYes, so only "y" in
     * either case counts as true. As side effects it writes the lost-mode and lock bits for
     * deviceId and may query the network for notify-me status.
     */
    private suspend fun toDeviceDetailModel(
        detail: NetworkDeviceDetail,
        deviceId: String
    ): DeviceDetailModel {
        val model = detail.item
        val features = model.features
        val deviceType = DeviceType.valueOf(DeviceType.getDeviceType(model.type, model.deviceSubType))

        val btAddress = model.info?.btAddress

        return DeviceDetailModel(
            deviceId,
            model.hashId,
            location = isYes(features?.location),
            ring = isYes(features?.ring),
            ringStop = isYes(features?.ringStop),
            offlineFind = when (deviceType) {
                // Only phones and tablets read the server's offlineFind flag. Every other device
                // type is treated as supporting offline finding.
                DeviceType.PHONE, DeviceType.TAB -> isYes(features?.offlineFind)
                else -> true
            },
            uwb = isYes(features?.uwb),
            vibrate = isYes(features?.vibrate),
            led = isYes(features?.led),
            fmmLite = isYes(features?.fmmLite),
            btAddress = btAddress,
            isLostModeSupport = setLostModeEnabled(deviceId, model.info?.lostMode),
            inCradle = isYes(model.info?.inCradle),
            ringOnWear = isYes(model.info?.ringOnWear),
            units = model.info?.units,
            findCradle = isYes(model.info?.findCradle),
            featureRing = model.ring?.map { DetailDataRing(it.units, it.status, it.timeUpdated) },
            battery = model.battery?.map { DetailDataBattery(it.units, it.value, it.timeUpdated) },
            privateIds = model.privateIds,
            offlineFindConfig = model.offlineFindConfig,
            notifyMeWhenFound = convertNotifyMeInfo(deviceId, model.findAppNotificationInfo),
            lockFeature = convertLockFeature(
                deviceId,
                DeviceType.valueOf(DeviceType.getDeviceType(model.type, model.deviceSubType)),
                model.features
            ),
            lock = model.lock?.let { DetailLock(it.fmmLock, it.normalLock, it.timeUpdated) },
            lockOperation = model.lockOperation?.let {
                // The numeric status is converted through LockOperationStatus.fromInt, and the
                // timestamps and fail code are copied as they are.
                DetailLockOperation(
                    LockOperationStatus.fromInt(it.status),
                    it.timeCreated,
                    it.timeUpdated,
                    it.failCode
                )
            },
            customerCode = model.customerCode,
            mobileCountryCode = model.mobileCountryCode,
        )
    }

    /**
     * Reads the stored battery rows for deviceId. A null from the database passes through as null
     * instead of an empty list.
     */
    override suspend fun getBatteryInfo2(deviceId : String): List<DetailDataBattery>? {
        return (localDataSource as DatabaseDataSource).getBatteryInfo(deviceId)
            ?.map { DetailDataBattery(it.units, it.value, it.timeUpdated) }
    }

    /** Replaces the cached batteries of one device (DeviceBatteryUseCase keeps the merged list); an empty list leaves the cache. */
    suspend fun saveBatteryInfo(hashId: String, batteries: List<DetailDataBattery>) {
        if (batteries.isEmpty()) return
        (localDataSource as DatabaseDataSource).updateBatteryInfo(batteries.map { app.entity.BatteryInfo(0, hashId, it.units, it.value, it.timeUpdated) })
    }

    /**
     * This method needs a non-empty currentDeviceId in preferences. Without one it logs and
     * returns without ever calling onCompleted. Otherwise it sends a CHECK_CONNECTION operation
     * and passes handleRequestDetailMsg to the network layer for the no-answer case.
     */
    override suspend fun requestDeviceDetail(
        deviceId: String,
        spaceId: String,
        onCompleted: ((DeviceDetailModel?, String) -> Unit)?
    ) {
        // first() takes a single snapshot of the preferences instead of observing them.
        val currentDeviceId =
            appPreferences.data.map { it.currentDeviceId }.first()?.takeIf { it.isNotEmpty() }
        if (currentDeviceId == null) {
            Logger2.logError(TAG, "requestDeviceDetail", "No currentDeviceId")
            return
        }

        val result = networkDataSource.requestOperation(
            deviceId,
            spaceId,
            "DEVICES",
            currentDeviceId,
            OperationType.CHECK_CONNECTION.type,
            "0",
            null,
            null,
            null,
            ::handleRequestDetailMsg
        )

        result
            .onSuccess {
                // A null operation id is treated like an empty one.
                val opId = it.item.operationId.orEmpty()
                if (opId.isEmpty()) {
                    // The empty opId means nothing is looked up in the pending-request map. The
                    // call only refreshes the cache, and the caller is then told of the failure
                    // directly.
                    fetchDeviceDetail(deviceId, spaceId, "DEVICES", opId = opId, result = OperationResult.FAIL)
                    onCompleted?.invoke(null, "Operation id is empty.")
                } else {
                    // The callback is parked here until a fetch with this opId or a no-answer
                    // notice for deviceId arrives.
                    detailRequestCache[opId] = DeviceDetailRequest(deviceId, onCompleted)
                }
            }
            .onFailure {
                // An expired token starts a token refresh, but this request is not retried. The
                // caller still gets "Request failed.".
                if ((accountManager as SAManager).isTokenExpired) {
                    accountManager.launchSAInfoRequest()
                }
                fetchDeviceDetail(deviceId, spaceId, "DEVICES", opId = "", result = OperationResult.FAIL)
                onCompleted?.invoke(null, "Request failed.")
            }
    }

    /**
     * A null stored value becomes 0, and the initial value is also 0. A collector therefore cannot
     * tell "no features" apart from "not loaded yet". Each call creates a new IO scope for the
     * shared flow.
     */
    override suspend fun getDeviceSupportFeaturesFlow(deviceId: String): StateFlow<Int?> {
        val flow = (localDataSource as DatabaseDataSource).getDeviceSupportFeaturesAsFlow(deviceId)
            .map { it ?: 0 }
        return flow.stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.WhileSubscribed(), initialValue = 0)
    }

    /**
     * Any failure from deleteDeviceSettings is replaced by a generic exception, so the original
     * cause is not kept in the Result.
     */
    override suspend fun removeDevice(deviceId: String): Result<Unit> = runCatching {
        networkDataSource
            .deleteDeviceSettings(deviceId).onFailure { throw Exception("removeDevice fail") }
        Unit
    }

    override suspend fun migrateDevicesIfNeeded() {
        // Migration here just means refreshing the owned devices.
        syncOwnedDevices()
    }

    /**
     * Only stored devices whose ownerType is "ME" are refreshed. They are fetched one after
     * another, each through the full conversion, cache update and database bit writes.
     */
    suspend fun syncOwnedDevices() {
        (localDataSource as DatabaseDataSource).getDevices()
            .filter { it.ownerType == "ME" }
            .forEach { device -> fetchDeviceDetail(device.deviceId, device.userId, "DEVICES", "", null) }
    }

    /**
     * This returns the same instance as getAllDetails, but typed as mutable.
     */
    override fun getDeviceDetailFlow(): MutableStateFlow<List<DeviceDetailModel>> = deviceDetailFlow

    override fun getAllDetails(): StateFlow<List<DeviceDetailModel>> = deviceDetailFlow

    /** The cached details of one device, as a set, updated with the cache. */
    override fun observeDetail(deviceId: String): kotlinx.coroutines.flow.Flow<Set<DeviceDetailModel>> =
        deviceDetailFlow.map { details -> details.filter { it.deviceId == deviceId }.toSet() }

    /**
     * Worked example: with cache [A, B], a newer A' gives [A', B]. A detail C for an unknown
     * device gives [A, B, C].
     */
    private fun updateDetailCache(detail: DeviceDetailModel) {
        deviceDetailFlow.update { current ->
            val updatedList = current.map { item ->
                if (item.deviceId == detail.deviceId) detail else item
            }
            // If no item was updated, it means this is a new device not in cache, so add it.
            if (updatedList.contains(detail)) {
                updatedList
            } else {
                current + detail
            }
        }
    }

    /**
     * Clears both lock bits and then sets each one that lockFeature enables, leaving all other
     * bits as they were. For example, current bits with both lock bits set and a lockFeature of
     * (lockPowerOff = true, screenLock = false) end with only FEATURE_LOCK_POWER_OFF set among the
     * two.
     */
    private suspend fun updateDeviceLockFeature(deviceId: String, lockFeature: DetailLockFeature) {
        val currSupportFeatures = (localDataSource as DatabaseDataSource).getDeviceSupportFeatures(deviceId)

        var updatedFeatures = currSupportFeatures and
            DeviceSupportFeature.FEATURE_LOCK_POWER_OFF.bit.inv() and
            DeviceSupportFeature.FEATURE_LOCK_SCREEN_OFF.bit.inv()
        if (lockFeature.lockPowerOff) updatedFeatures = updatedFeatures or DeviceSupportFeature.FEATURE_LOCK_POWER_OFF.bit
        if (lockFeature.screenLock) updatedFeatures = updatedFeatures or DeviceSupportFeature.FEATURE_LOCK_SCREEN_OFF.bit

        (localDataSource as DatabaseDataSource).updateDeviceSupportFeature(deviceId, updatedFeatures)
    }

    suspend fun convertLockFeature(deviceId: String, deviceType: DeviceType, features: DeviceDetailFeatures?): DetailLockFeature {
        // FIT and WATCH devices ignore the server lock flags and take DetailLockFeature's
        // defaults. The stored bits are rewritten on every conversion either way.
        val lockFeature = if (deviceType == DeviceType.FIT || deviceType == DeviceType.WATCH) {
            DetailLockFeature()
        } else {
            DetailLockFeature(
                isYes(features?.lockPowerOff),
                isYes(features?.screenLock))
        }

        updateDeviceLockFeature(deviceId, lockFeature = lockFeature)
        return lockFeature
    }

    /**
     * Stores the lost-mode bit as a side effect and returns the same flag.
     */
    private suspend fun setLostModeEnabled(deviceId: String, lostMode: String?): Boolean {
        val isEnabled = isYes(lostMode)

        updateLostModeFeature(deviceId, isEnabled)
        return isEnabled
    }

    /**
     * Sets or clears only FEATURE_SUPPORT_LOST_MODE. Every other support bit is written back
     * unchanged.
     */
    private suspend fun updateLostModeFeature(deviceId: String, enabled: Boolean) {
        val currSupportFeatures = (localDataSource as DatabaseDataSource).getDeviceSupportFeatures(deviceId)

        val updatedFeatures = if (enabled) {
            currSupportFeatures or DeviceSupportFeature.FEATURE_SUPPORT_LOST_MODE.bit
        } else {
            currSupportFeatures and DeviceSupportFeature.FEATURE_SUPPORT_LOST_MODE.bit.inv()
        }
        (localDataSource as DatabaseDataSource).updateDeviceSupportFeature(deviceId, updatedFeatures)
    }

    /**
     * Only an enabled status triggers fetchDeviceStatus. A disabled or missing status returns the
     * response's own units, or "", with false. The returns inside onSuccess and onFailure leave
     * this function, which is allowed because those Result functions are inline.
     */
    suspend fun convertNotifyMeInfo(deviceId: String, notifyMe: DeviceDetailNotifyMe?): DetailDataNotifyMe {
        Logger2.logInfo(TAG, "convertDetailNotifyMeInfo", "original notifyMe: $notifyMe")

        val unit = notifyMe?.units.orEmpty()
        if (notifyMe?.status == true) {
            networkDataSource.fetchDeviceStatus(deviceId).onSuccess {
                Logger2.logInfo(TAG, "convertDetailNotifyMeInfo", "NotifyMe: $it")
                // Two status entries are reported as "LR". Otherwise the first entry's units are
                // used, and an empty list gives ("", false).
                if (it.size == 2) {
                    return DetailDataNotifyMe("LR", true)
                }
                val first = it.getOrNull(0)
                return if (first != null) {
                    DetailDataNotifyMe(first.units, true)
                } else {
                    DetailDataNotifyMe("", false)
                }
            }.onFailure {
                Logger2.logWarning(TAG, "convertDetailNotifyMeInfo", "NotifyMe value can be wrong")
                // On a failed status fetch, the response's own units are kept and the status is
                // assumed enabled.
                return DetailDataNotifyMe(unit, true)
            }
        }

        return DetailDataNotifyMe(unit, false)
    }

    /** The device did not answer the connection check in time: its pending requests finish as failed. */
    private fun handleRequestDetailMsg(deviceId: String) {
        // The filter works on a snapshot of the entries. The two-argument remove succeeds only if
        // the entry is still mapped to the same request, so a request that fetchDeviceDetail
        // already completed is not called a second time.
        detailRequestCache.entries.filter { it.value.deviceId == deviceId }.forEach { (opId, req) ->
            if (detailRequestCache.remove(opId, req)) {
                req.onCompleted?.invoke(null, OperationResult.FAIL.toString())
            }
        }
    }

    private fun launchInviteeId() {
        // The collector runs in an IO scope that nothing cancels, so it lives as long as the
        // process. Each emission replaces the whole role map, and for a repeated userId the last
        // row wins.
        CoroutineScope(Dispatchers.IO).launch {
            localDataSource.allRoles.collectLatest { roles ->
                userRoles = roles.associateTo(LinkedHashMap()) { it.userId to SAUserRoleModel(it.userId, it.groupId, it.userStatus, it.roles) }
            }
        }
    }

    companion object {
        private const val TAG = "DetailRepositoryImpl"

        private fun isYes(s: String?): Boolean {
            // The check is case-insensitive and exact: "Y" and "y" are true, while "yes", "" and
            // null are false.
            return "y".equals(s?.lowercase())
        }
    }
}
