/*
 * Decides whether the notify-when-found option applies to one component of a device. It reads the
 * current device id from preferences, the offline-finding flag from the detail model and the
 * presence status at the component's index, then logs them. It returns true only when the device
 * is not this one, that component is offline, offline finding is on and the location can be
 * updated.
 */
package app.device.usecase

import app.data.prefs.AppPreferencesDataSource2
import app.util.DeviceIdMasker
import app.device3.DevicePresenceResolver
import app.log.Logger2
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.PresenceType
import kotlinx.coroutines.flow.firstOrNull

class NotifyMeSupportUseCase(
    private val presenceRepository: DevicePresenceResolver,
    private val locationRepository: AppPreferencesDataSource2
) {
    suspend fun shouldShowNotifyMe(
        deviceModel: DeviceModel,
        deviceDetailModel: DeviceDetailModel?,
        isLocationUpdatable: Boolean,
        componentType: ComponentType,
    ): Boolean  {
        // A null value or an empty flow gives an empty id, which makes the result false.
        val currentDeviceId = locationRepository.getCurrentDeviceId().firstOrNull() ?: ""
        // A null detail model counts as offline finding off.
        val isOfflineFindingOn = deviceDetailModel?.offlineFindState ?: false
        val presenceStatuses: List<PresenceType> = presenceRepository.resolvePresences(
            deviceModel.deviceId,
            deviceModel.deviceType.isWearableDevice(),
            deviceModel.ownerType != DeviceOwnerType.ME
        ) as List<PresenceType>
        // An index past the end of the list gives null, which counts as not offline; for example,
        // one status with index 1 yields false. Only a non-null status other than ONLINE counts as
        // offline.
        val isOffline = presenceStatuses.getOrElse(
            componentType.unitToIndex()
        ) { null }.let { it != null && it != PresenceType.ONLINE }

        Logger2.logInfo("SupportNotifyMeWhenItsFoundUseCase", "invoke"
            , "did: ${DeviceIdMasker.mask(deviceModel.deviceId, false)}"
            + ", isOffline: $isOffline"
            + ", isOfflineFindingOn: $isOfflineFindingOn"
            + ", isLocationUpdatable: $isLocationUpdatable"
            + ", unit:$componentType"
        )

        // Only for another device that is offline, has offline finding on and can update its location
        return currentDeviceId.isNotEmpty()
            && currentDeviceId != deviceModel.deviceId
            && isOffline
            && isOfflineFindingOn
            && isLocationUpdatable
    }
}
