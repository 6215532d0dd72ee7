/*
 * Builds the battery list shown for a device. loadBatteryData picks a source: this phone's own
 * capacity when isLocationUpdatable, the caller's list normally, or the nearby device's components
 * in lowBatteryMode. It then hands that list to collectBatteries on the IO dispatcher.
 * collectBatteries merges it with the repository's cached batteries, drops invalid readings, keeps
 * one newest entry per unit and writes the result back as the cache, so one call's output becomes
 * the next call's cached input, except for an online VR device.
 */
package app.device.usecase

import android.content.Context
import app.device3.DevicePresenceResolver
import com.samsung.android.app.find.core.model.device.ComponentType
import app.find.repository.DetailRepositoryImpl
import android.os.BatteryManager
import app.util.DeviceIdMasker as LogMasker
import app.log.Logger2 as AppLogger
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
    /**
     * Only loadBatteryData uses this, to reach the battery system service.
     */
    private val context: Context

    init {
        this.context = context
    }

    suspend fun collectBatteries(
        deviceModel: DeviceModel,
        batteriesFromServer: List<DetailDataBattery>
    ): List<DetailDataBattery> {
        val cachedBatteries =  deviceRepository.getBatteryInfo2(deviceModel.hashId)
        // A null cache counts as empty, and server entries come first, so on an equal timeUpdated
        // the server entry wins because maxByOrNull keeps the first maximum.
        val merged = batteriesFromServer + (cachedBatteries ?: emptyList())
        val validBatteries: List<DetailDataBattery> = merged.filter {
            // A null value drops the entry, and only 0 to 100 passes: 100 stays, while 101 and -1
            // are dropped.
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

        // For VR, the first presence status decides, and when it is ONLINE the list is empty and
        // the cache is left as it was.
        if (deviceModel.deviceType === DeviceType.VR) {
            val presenceStatuses = presenceRepository.resolvePresences(
                deviceModel.deviceId,
                deviceModel.deviceType.isWearableDevice(),
                false
            )
            if (presenceStatuses.first() == PresenceType.ONLINE) return emptyList()
        }
        // Nothing is cached unless the repository is a DetailRepositoryImpl.
        withContext(Dispatchers.IO) {
            // keep the per-unit list as this device's cached batteries
            (deviceRepository as? DetailRepositoryImpl)?.saveBatteryInfo(deviceModel.hashId, batteryList)
        }
        return batteryList
    } // end collectBatteries

    suspend fun loadBatteryData(
        model: DeviceModel,
        lowBatteryMode: Boolean = false,
        isLocationUpdatable: Boolean = false,
        deviceBatteries: List<DetailDataBattery>? = null,
    ) = withContext(Dispatchers.IO) {
        // For the own device the local battery is read. Otherwise the cached list is used, unless
        // lowBatteryMode asks the nearby device directly.
        val batteries: List<DetailDataBattery> = if (isLocationUpdatable) {
            // Reads the current capacity as one entry stamped with the present time.
            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            listOf(DetailDataBattery(value = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY), timeUpdated = System.currentTimeMillis()))
        } else if (!lowBatteryMode) {
            // an online VR device whose first battery reads 0 gets an empty list
            val hide = model.deviceType == DeviceType.VR &&
                presenceRepository.resolvePresences(model.deviceId, model.deviceType.isWearableDevice(), false).firstOrNull() == PresenceType.ONLINE &&
                deviceBatteries?.firstOrNull()?.value == 0
            if (hide) emptyList() else deviceBatteries ?: emptyList()
        } else {
            // The nearby device is asked for its components' batteries (one per bud); a device
            // not in the D2D list gives an empty list.
            val d2dDevice = settingsRepository.getD2dDevice(model.hashId, model.deviceType)
            // Bud components get units from their position through fromIndexForBuds; other devices
            // get an empty unit for every component, so collectBatteries keeps only one of them.
            d2dDevice?.components?.mapIndexed { idx, component ->
                DetailDataBattery(
                    units = if (d2dDevice.isBuds) ComponentType.fromIndexForBuds(idx).name else "",
                    value = component.battery,
                    timeUpdated = System.currentTimeMillis()
                )
            } ?: emptyList()
        }
        // Every source goes through the merge, so the result also includes cached entries and is
        // saved as well.
        val result = collectBatteries(model, batteries)
        // The device id is masked before it is logged.
        AppLogger.logInfo("RequestSpecificDeviceBatteryUseCase", "requestSpecificDeviceBattery",
            "deviceId: {" + LogMasker.mask(model.deviceId, false) + ", result : " + result)
        return@withContext result
    }
} // end DeviceBatteryUseCase
