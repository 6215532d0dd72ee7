/*
 * Keeps one presence list per deviceId, one PresenceType per component, in a StateFlow fed from
 * two sides. At construction, BLE monitoring starts for every local device resolved as BUDS, and
 * the bud status changes are then collected for as long as that flow runs. FMM connection reports
 * arrive through updatePresence, which filters unreliable OFFLINE values before storing them.
 * updatePresenceList either replaces the list of a known deviceId or appends a new model.
 * getPresenceModel returns the stored model or a default built on the spot.
 */
package app.find.repository

import app.data.local.DatabaseDataSource
import app.entity.LocalDeviceEntity
import app.log.Logger2 as Logger
import app.sharing3.PresenceRepository
import app.util.DeviceIdMasker
import app.buds.SartBleManager
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.PresenceSource
import com.samsung.android.app.find.core.model.presence.PresenceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.PresenceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PresenceRepositoryImpl(
    private val localDataSource: DatabaseDataSource
) : PresenceRepository {

    /**
     * updatePresenceList appends only when the deviceId is missing, so each deviceId has at most
     * one model.
     */
    val presences = MutableStateFlow<List<PresenceModel>>(emptyList())

    private val sartBLEManager = SartBleManager

    init {
        CoroutineScope(Dispatchers.IO).launch {
            localDataSource.devices.forEach { device ->
                if (device.deviceType?.let { DeviceType.valueOf(DeviceType.getDeviceType(it, device.subType)) }== DeviceType.BUDS) {
                    // Status strings are uppercased and parsed with PresenceType.valueOf, which
                    // throws IllegalArgumentException for a name with no matching constant.
                    val budsIdSet = sartBLEManager.startMonitorHashIds(flowOf(listOf(device.hashId)))
                    updatePresenceList(
                        device.deviceId,
                        budsIdSet.map { presence ->
                            PresenceType.valueOf(presence.status.uppercase())
                        }.toCollection(ArrayList(budsIdSet.size)),
                        PresenceSource.SART
                    )
                }
            }

            // distinctUntilChanged drops consecutive equal emissions; an event with an empty
            // deviceId is only logged.
            sartBLEManager.onBudStatusChanged.distinctUntilChanged().collect { budsId ->
                if (budsId.deviceId.isNotEmpty()) {
                    updatePresenceList(
                        budsId.deviceId,
                        budsId.buds.map {
                            PresenceType.valueOf(it.status.uppercase())
                        }.toCollection(ArrayList(budsId.buds.size)),
                        PresenceSource.SART
                    )
                } else {
                    Logger.logError(TAG,
                        "presenceDeviceId",
                        "Can't find deviceId from the updated hashId")
                }
            }
        }
    }

    /**
     * The default model is not stored, so repeated calls for an unknown deviceId build a new one
     * each time.
     */
    override fun getPresenceModel(deviceId: String): PresenceModel {
        return presences.value.firstOrNull { it.deviceId == deviceId } ?: createPresenceModel(deviceId)
    }

    private fun updatePresenceList(
        deviceId: String,
        presenceList: List<PresenceType>,
        cause: PresenceSource
    ) {
        presences.update { currentPresences ->
            var updatePresenceList = currentPresences.map {
                if (it.deviceId == deviceId) {
                    it.copy(presences = presenceList)
                } else {
                    it
                }
            }

            val currentDeviceIdList = updatePresenceList.map { it.deviceId }

            // A new model gets its type from the list size: more than one entry means BUDS,
            // otherwise PHONE.
            if (deviceId !in currentDeviceIdList) {
                updatePresenceList = updatePresenceList.plus(createPresenceModel(deviceId, presenceList = presenceList))
            }
            updatePresenceList
        }
    }

    private fun createPresenceModel(
        deviceId: String,
        localDeviceEntity: LocalDeviceEntity? = null,
        presenceList: List<PresenceType>? = null,
    ): PresenceModel {
        // The type comes first from the local entity, then from list size. For example, three
        // presences give BUDS with those values, while no list and no entity give PHONE with
        // [UNKNOWN].
        val deviceType = if (localDeviceEntity != null) {
            DeviceType.getDeviceType(localDeviceEntity.deviceType, localDeviceEntity.subType).let { deviceTypeStr ->
                DeviceType.valueOf(deviceTypeStr)
            }
        } else if (presenceList != null && presenceList.size > 1) {
            DeviceType.BUDS
        } else {
            DeviceType.PHONE
        }

        // Without a list, BUDS get three UNKNOWN entries and any other type gets one.
        val presenceTypeList = presenceList ?: if (deviceType == DeviceType.BUDS) {
            listOf(PresenceType.UNKNOWN, PresenceType.UNKNOWN, PresenceType.UNKNOWN)
        } else {
            listOf(PresenceType.UNKNOWN)
        }

        return PresenceModel(
            deviceId = deviceId,
            deviceType = deviceType,
            presences = presenceTypeList
        )
    }

    /**
     * Works index by index: non-FMM values and ONLINE pass through. For example, with previous
     * components [connected, disconnected], stored [ONLINE, ONLINE] and incoming [OFFLINE,
     * OFFLINE], the result is [OFFLINE, ONLINE].
     */
    override fun updatePresence(deviceId: String, presenceList: List<PresenceType>, cause: PresenceSource, existingD2dDevice: D2dDeviceModel?) {
        presenceList.mapIndexed { idx, presence ->
            val connectedComponent = existingD2dDevice?.components?.getOrNull(idx)
            // An FMM offline report without a connected component can't be trusted, so the stored presence is kept
            if (cause == PresenceSource.FMM &&
                presence == PresenceType.OFFLINE &&
                (existingD2dDevice == null || existingD2dDevice.components == null || connectedComponent == null || connectedComponent.connected != true)
            ) {
                Logger.logInfo(TAG, "updatePresence", "Can't tell if the presence is changed or not - idx: $idx")
                // The stored value at the same index is kept, or UNKNOWN when the stored list is
                // shorter.
                getPresenceModel(deviceId).presences.getOrElse(idx) { PresenceType.UNKNOWN }
            } else {
                presence
            }
        }.run {
            // The log shows only the first two entries of the filtered list.
            Logger.logInfo(TAG, "updatePresence", "deviceId: ${DeviceIdMasker.mask(deviceId, false)}, ${get(0).name} ${getOrNull(1)?.name ?: ""}, cause: $cause")
            updatePresenceList(deviceId, this, cause)
        }
    }

    companion object {
        private const val TAG = "PresenceRepositoryImpl"
    }
}
