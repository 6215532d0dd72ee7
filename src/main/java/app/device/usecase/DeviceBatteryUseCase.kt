package app.device.usecase

import android.content.Context
import app.device3.DevicePresenceResolver
import app.find.async.SuspendingTask
import app.find.search.BatteryDataBlock
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import com.samsung.android.app.find.core.model.device.DetailDataBattery
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.PresenceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceBatteryUseCase(
    private val deviceRepository: DeviceDetailRepository,
    private val settingsRepository: D2dRepository,
    private val presenceRepository: DevicePresenceResolver,
    context: Context
) {
    private val context: Context

    init {
        this.context = context
    }

    suspend fun collectBatteries(
        deviceModel: DeviceModel,
        batteriesFromServer: List<DetailDataBattery>
    ): List<DetailDataBattery> {
        // Cached batteries may be null; they are treated as an empty list and appended after the
        // server values.
        val cachedBatteries =  deviceRepository.getBatteryInfo2(deviceModel.hashId)
        val merged = batteriesFromServer + (cachedBatteries ?: emptyList())
        // Entries with no value or a value outside 0 to 100 inclusive are dropped.
        val validBatteries: List<DetailDataBattery> = merged.filter {
            val las = it.value ?: return@filter false
            las in 0..100
        }
        // Keep only the most recently updated battery of each unit
        val batteryList: MutableList<DetailDataBattery> = ArrayList()
        validBatteries.groupBy { it.units }
            .forEach { (key, value) ->
                value.maxByOrNull { it.timeUpdated ?: Long.MIN_VALUE }?.let {
                    batteryList.add(it)
                }
            }

        if (deviceModel.deviceType === DeviceType.VR) {
            val presenceStatuses = presenceRepository.resolvePresences(
                deviceModel.deviceId,
                deviceModel.deviceType.isWearableDevice
            )
            // A VR device whose first presence entry is ONLINE gets no batteries at all; first()
            // throws if no presence entries are returned.
            if (presenceStatuses.first() == PresenceType.ONLINE) return emptyList()
        }
        withContext(Dispatchers.IO) {
            SuspendingTask(
                this@DeviceBatteryUseCase,
                deviceModel,
                batteryList,
                null,
                13
            ).invoke()
        }
        // Returns the per-unit list after the task has run on the IO dispatcher.
        return batteryList
    } // end collectBatteries

    /**
     * Builds the battery data block on the IO dispatcher; every option defaults to off or null.
     */
    suspend fun loadBatteryData(
        model: DeviceModel,
        lowBatteryMode: Boolean = false,
        isLocationUpdatable: Boolean = false,
        deviceBatteries: List<DetailDataBattery>? = null,
    ) = withContext(Dispatchers.IO) {
        return@withContext  BatteryDataBlock(
            isLocationUpdatable
            , this@DeviceBatteryUseCase
            , lowBatteryMode
            , model
            , deviceBatteries
        ).invoke()
    }
} // end DeviceBatteryUseCase
