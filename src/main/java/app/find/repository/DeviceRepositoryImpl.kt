/*
 * Keeps a local device store in step with the server and turns stored rows into device models for
 * callers. The fetch methods pull a device list from the network data source and drop items with
 * no model info. They then write the rows through the local data source and return them as models,
 * while the read methods only map what is stored. fetchMyDevices also records the current device
 * id in the settings store, and requestBeacon later reads that id back, so a beacon request yields
 * nothing until a fetch has matched this device. refreshFlow brackets a my-devices fetch with
 * false then true, and share push messages add or remove shared devices.
 */
package app.find.repository

import android.content.Context
import account.AccountManager2
import androidx.datastore.core.DataStore
import app.entity.LocalDeviceEntity
import app.data.local.MigrationMarker
import app.device.plugin.FmmCurrentDeviceServiceImpl
import app.find.network.NetworkDataSource
import app.log.Logger2.logError
import app.log.Logger2.logInfo
import app.util.DeviceIdMasker
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceRepository
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.push.SmpMessage
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceSubType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.ShareOperationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Both network fetches write through localDataSource before returning, so observers of
 * observeDevices see the same rows the caller gets back.
 */
class DeviceRepositoryImpl(
    val context: Context,
    private val localDataSource: MigrationMarker,
    private val networkDataSource: NetworkDataSource,
    private val appPreferences: DataStore<app.data.prefs.UserSettings>,
    private val accountManager: AccountManager2,
    private val detailRepository: DeviceDetailRepository,
    val fmmCurrentDeviceService: FmmCurrentDeviceServiceImpl
) : DeviceRepository {

    /**
     * Has no replay or buffer, so emit waits for current collectors, a collector that subscribes
     * later never sees earlier values, and with no collectors the value is dropped.
     */
    private val refreshFlow = MutableSharedFlow<Boolean>()

    override fun getRefreshFlow(): Flow<Boolean> = refreshFlow

    override suspend fun fetchDevices(ownerId: String, ownerType: DeviceOwnerType): Result<List<DeviceModel>> {
        // fold is inline, so the return statements in both branches leave fetchDevices itself.
        networkDataSource.fetchDeviceList(ownerId).fold(
            {
                logInfo(TAG, "fetchDevices",
                    "success - ${it.items.size}, list: $it")
                // Items without model info are dropped because every model field below is read
                // from it; the server time of the whole response becomes each row's date and
                // features start at 0.
                val entityList = it.items.filter { item ->
                    item.modelInfo != null
                }.map { item ->
                    LocalDeviceEntity(item.deviceId, item.saDeviceId ?: "", item.hashId, ownerType.name, ownerId,
                        item.modelInfo!!.modelName, item.modelInfo!!.deviceModelCode, item.modelInfo!!.displayName, item.modelInfo!!.brandName,
                        DeviceType.getDeviceType(item.type, item.modelInfo!!.deviceSubType), DeviceSubType.getDeviceSubType(item.modelInfo!!.deviceSubType),
                        item.parentId, it.timeCurrent.toString(), 0
                    )
                }
                logInfo(TAG, "fetchDevices", "devices - ${entityList.map { DeviceIdMasker.mask(it.deviceId, false) }}")

                // The delete list is empty, so rows this owner no longer has stay in the store;
                // only fetchMyDevices removes stale rows.
                localDataSource.updateDevices(entityList, listOf())
                return Result.success(entityList.map { entity -> entity.toDeviceModel() })
            },
            {
                // A network failure is passed on as a failed result, so callers can tell it apart
                // from an owner with no devices.
                logError(TAG, "fetchDevices", " fail - $it")
                return Result.failure(it)
            }
        )
    }

    override suspend fun fetchMyDevices(ownerId: String): Result<List<DeviceModel>> {

        // Signals the start of a refresh; when a failure returns early below, no true follows.
        refreshFlow.emit(false)

        // Snapshot of every stored device id, taken before the network call; it later becomes the
        // delete list.
        val orgList: MutableList<String> = withContext(Dispatchers.IO) { localDataSource.getDevices().map { it.deviceId } }.toMutableList()

        // An empty owner id asks for the account state, otherwise the notifications for that owner
        // are fetched and logged as a restore.
        val result = if(ownerId.isEmpty()) {
            networkDataSource.fetchAccountState()
        } else {
            logInfo(TAG, "fetchMyDevices",
                "restoreDevice - ${ownerId.take(8)}")
            networkDataSource.fetchNotifications(ownerId)
        }

        if (result.isFailure) {
            result.exceptionOrNull()?.let {
                logError(TAG, "fetchMyDevices", " fail - $it")
                return Result.failure(it)
            }
            return Result.failure(Exception("Not called fetchMyDevices"))
        }

        // getOrThrow cannot throw here because the failure case returned above.
        val networkDevice = result.getOrThrow()
        logInfo(TAG, "fetchMyDevices",
            "success - ${networkDevice.items.size}, list: $networkDevice")
        val entityList = mutableListOf<LocalDeviceEntity>()
        // Rows are always owned by ME and the signed-in user, whatever ownerId was given, and keep
        // the support features already stored for the same device id.
        networkDevice.items.filter { item ->
            item.modelInfo != null
        }.forEach { item ->
            entityList.add(
                LocalDeviceEntity(
                    item.deviceId,
                    item.saDeviceId ?: "",
                    item.hashId,
                    DeviceOwnerType.ME.name,
                    accountManager.buildAccountInfo().userId,
                    item.modelInfo!!.modelName,
                    item.modelInfo!!.deviceModelCode,
                    item.modelInfo!!.displayName,
                    item.modelInfo!!.brandName,
                    DeviceType.getDeviceType(item.type, item.modelInfo!!.deviceSubType),
                    DeviceSubType.getDeviceSubType(item.modelInfo!!.deviceSubType),
                    item.parentId,
                    networkDevice.timeCurrent.toString(),
                    localDataSource.getDeviceSupportFeatures(item.deviceId),
                )
            )
        }

        // This device is the entry whose hash id is its own; none found clears the current id.
        appPreferences.updateData { settings ->
            val currentDeviceHashId = fmmCurrentDeviceService.getHashId(context)
            logInfo(TAG, "saveCurrentDeviceId", "myHashId: ${currentDeviceHashId.takeLast(8)}")
            entityList.firstOrNull { it.hashId == currentDeviceHashId }?.let { current ->
                logInfo(TAG, "saveCurrentDeviceId", "deviceId is ${DeviceIdMasker.mask(current.deviceId, false)}")
                settings.toBuilder().setCurrentDeviceId(current.deviceId).build()
            } ?: run {
                logError(TAG, "saveCurrentDeviceId", "No current device in the list")
                settings.toBuilder().setCurrentDeviceId("").build()
            }
        }
        // Leaves the ids that were stored before but are absent from this response. Example:
        // stored A, B, C and fetched B, C, D gives updates B, C, D and deletes A.
        orgList.removeAll(entityList.map { entity -> entity.deviceId })

        logInfo(TAG, "fetchMyDevices", "devices for update- ${entityList.map { DeviceIdMasker.mask(it.deviceId, false) }}")
        logInfo(TAG, "fetchMyDevices", "devices for delete- ${orgList.map { DeviceIdMasker.mask(it, false) }}")

        localDataSource.updateDevices(entityList, orgList)

        // Emitted only after the store write, so a collector reacting to true reads the new rows.
        refreshFlow.emit(true)

        return Result.success(entityList.map {
            it.toDeviceModel()
        })
    }

    override suspend fun getFamilyDevices(): MutableList<DeviceModel> {
        val devices = mutableListOf<DeviceModel>()
        // Only the first emission of the shares flow is read; no emission gives an empty list.
        val familyShares = localDataSource.getFamilyShares().firstOrNull() ?: return devices
        // A child's stored devices are included only when the signed-in user is the guardian and
        // both the guardian and child settings are on.
        familyShares.forEach { obtaZo ->
            if (obtaZo.guardianId == accountManager.buildAccountInfo().userId && obtaZo.guardianSetting && obtaZo.childSetting) {
                devices.addAll(localDataSource.getDevicesWithUserId(obtaZo.childId).map { it.toDeviceModel() })
            }
        }
        return devices
    }

    override suspend fun deleteDevices(deviceIds: List<String>) = localDataSource.deleteDevices(deviceIds)

    /**
     * Not suspending, so the local lookup runs on the caller's thread; an unknown id yields null.
     */
    override fun getDevice2(deviceId: String): DeviceModel? {
        return localDataSource.getDevice(deviceId)?.toDeviceModel()
    }

    override fun observeDevices(): Flow<List<DeviceModel>> {
        // Each store emission is mapped again, so every change produces a fresh list of models.
        return localDataSource.getDevicesFlow().map { list -> list.map { it.toDeviceModel() } }
    }

    override suspend fun fetchDevicesByModelId(modelId: String): List<DeviceModel> {
        return localDataSource.getDevicesWithModelId(modelId).map { it.toDeviceModel() }
    }
    override suspend fun fetchDevicesByUserId(userId: String): List<DeviceModel> {
        return localDataSource.getDevicesWithUserId(userId).map { it.toDeviceModel() }
    }

    override suspend fun handleShareOperation(message: SmpMessage.SmpShareOperationMessage, action: (String, String) -> Any?) {
        logInfo(TAG, "handleShareOpMsg", " ${message.type} - ${DeviceIdMasker.mask(message.fromDeviceId, false)}")

        // Messages of other types are ignored, as is any message without a sender device id.
        if (message.type == ShareOperationType.START.type) {
            message.fromDeviceId?.let { deviceId ->
                detailRepository.fetchDeviceModel(deviceId, message.fromUserId).onSuccess { returnDevice ->

                    val entity = returnDevice.toDeviceEntity()

                    // The row is stored before the callback runs, and a failed detail fetch skips
                    // both.
                    localDataSource.addDevice(entity)
                    action.invoke(returnDevice.modelCode, returnDevice.modelId)
                }
            }
        } else if (message.type == ShareOperationType.FINISH.type || message.type == ShareOperationType.EXPIRE_FROM.type) {
            message.fromDeviceId?.let { deviceId ->
                val familyDevices = getFamilyDevices()
                // A device reachable through a family share is kept as is, and the callback is not
                // run.
                if (familyDevices.any { it.deviceId == deviceId }) {
                    logInfo(TAG, "handleShareOpMsg", "family share device, should not be deleted.")
                    return
                }
                val device = localDataSource.getDevice(deviceId)
                // The elvis binds before !=, so a device missing from the store also reaches
                // deleteDevice, while a device owned by ME is kept.
                if (device?.ownerType ?: "" != DeviceOwnerType.ME.name) {
                    localDataSource.deleteDevice(deviceId)
                }

                // Fall back to the model id when the model code is empty
                var modelCode = device?.modelCode?.ifEmpty { device?.modelId } ?: ""

                // The callback gets the code and an empty string only when no stored device is
                // left under that value, checked after the delete above.
                if (modelCode.isNotEmpty()) {
                    if (localDataSource.getDevicesWithModelId(modelCode).isEmpty()) {
                        action.invoke(modelCode, "")
                    }
                }
            }
        }

    }

    companion object {
        private const val TAG = "DeviceRepositoryImpl"
        /**
         * Parent id is blank and features are 0, the same defaults fetchDevices writes.
         */
        private fun DeviceModel.toDeviceEntity(): LocalDeviceEntity {
            return LocalDeviceEntity(
                deviceId,
                saDeviceId,
                hashId,
                ownerType.name,
                userId,
                modelId,
                modelCode,
                modelName,
                brandName,
                deviceType.name,
                subType?.name ?: "",
                "",
                this.regDate,
                0
            )
        }

        /**
         * Enum valueOf throws IllegalArgumentException for a stored name with no matching
         * constant, so rows must hold names the enums know.
         */
        private fun LocalDeviceEntity.toDeviceModel(): DeviceModel {
            return DeviceModel(
                ownerType = DeviceOwnerType.valueOf(ownerType),
                userId = userId,
                deviceId = deviceId,
                saDeviceId = saDeviceId,
                hashId = hashId,
                modelId = modelId,
                modelCode = modelCode,
                modelName = modelName,
                brandName = brandName,
                deviceType = DeviceType.valueOf(DeviceType.getDeviceType(deviceType, subType)),
                subType = if (DeviceSubType.getDeviceSubType(subType).isNotEmpty()) DeviceSubType.valueOf(DeviceSubType.getDeviceSubType(subType)) else null
            ).also {
                // regDate is not a constructor argument, so it is copied after construction.
                it.regDate = this.regDate
            }
        }
    }

    override suspend fun requestBeacon(deviceId: String, targetDeviceId: String, userId: String): List<String> {
        logInfo(TAG, "requestBeacon", "${DeviceIdMasker.mask(deviceId, false)} - ${DeviceIdMasker.mask(targetDeviceId, false)}")

        // The current device id saved by fetchMyDevices is sent as the token; when it is missing
        // or empty, no request is made.
        val token = appPreferences.data.map { it.currentDeviceId }.firstOrNull()?.takeIf { it.isNotEmpty() } ?: return emptyList()

        // onSuccess is inline, so the return hands back the private ids directly; a failure only
        // logs and falls through to the empty list.
        networkDataSource.requestBeaconOperation(deviceId, targetDeviceId, token, userId).onSuccess {
          logInfo(TAG, "requestBeacon", "success - ${it.item.privateIds}")
          return it.item.privateIds!!
        }.onFailure {
          logError(TAG, "requestBeacon", "failed - $it")
        }

        return emptyList()
    }
}
