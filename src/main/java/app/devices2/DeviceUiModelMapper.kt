/*
 * Builds the UI model for one device from ten positional source lists and emits it as a `Result`
 * to the collector. Each device in list 0 whose id matches gets its detail, location, manage, PKI,
 * D2D, presence and share data attached, plus flags for being the current device and for family
 * sharing. Only the first built model is emitted. A failure is emitted when no device matches.
 */
package app.devices2

import kotlinx.coroutines.flow.firstOrNull
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.DeviceShareModel
import com.samsung.android.app.find.core.model.device.ManageDeviceModel
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.pki.PkiModel
import com.samsung.android.app.find.core.model.presence.PresenceModel
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.usecase.UseCaseResult
import com.samsung.android.app.find.domain.model.ui.DeviceUiModel
import kotlin.collections.firstOrNull
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<DeviceUiModel>>.mapDeviceUiModels(
    acrr: Array<List<*>>,
    deviceId: String,
    vm: DeviceSyncFlow,
) {
    // The array layout is positional: indexes 0 to 9 must hold device, detail, location, manage,
    // PKI, D2D, presence, owned-share, received-share and family-share lists, in that order, or
    // these unchecked casts fail.
    val devices = acrr[0] as List<DeviceModel>
    val deviceM = devices.filter { it.deviceId == deviceId }

    val result: MutableList<DeviceUiModel> = mutableListOf()

    val accountManager = vm.getAccountId
    
    for (d in deviceM) {
        val detailModel =
            (acrr[1] as List<DeviceDetailModel>).find { it.deviceId == deviceId }
        val rrr = acrr[2] as List<LocationModel>
        val locationModel =
            rrr.filter { it.deviceId == deviceId }

        val m =
            (acrr[3] as List<ManageDeviceModel>).find { it.deviceId == deviceId }
        // An empty modelCode falls back to modelId. For example, modelCode "" and modelId "X1"
        // look up the PKI whose modelCode is "X1".
        val p =
            (acrr[4] as List<PkiModel>).find { it.modelCode == d.modelCode.ifEmpty { d.modelId } }
        val d2d =
            (acrr[5] as List<D2dDeviceModel>).find { it.hashId == d.hashId }
        val presence =
            (acrr[6] as List<PresenceModel>).find { it.deviceId == d.deviceId }
        val shareM1 =
            (acrr[7] as List<DeviceShareModel>).filter { it.deviceId == deviceId }
        val shareM2 =
            (acrr[8] as List<DeviceShareModel>).filter { it.deviceId == deviceId && it.fromUserId == d.userId }

        val shareP = acrr[9] as List<ObtaZo>
        val deviceUiModel = DeviceUiModel(d.deviceId, d.userId, d)
        detailModel?.let { deviceUiModel.detailModel = it }

        // Location models are rebuilt per component unless there is already one per component
        deviceUiModel.locationModels = if (d.deviceType != DeviceType.BUDS) {
            val components = ComponentType.Normal.decompose()
            // A list with as many entries as there are components is kept unchanged. Otherwise
            // each component gets the entry whose units match: an empty string for Normal,
            // otherwise the component name. A missing entry gets an empty LocationModel with those
            // units.
            if (components.size == locationModel.size) locationModel else components.map { com ->
                  val units = if (com == ComponentType.Normal) "" else com.name
                  locationModel.firstOrNull { it.units == units }
                    ?: LocationModel(d.deviceId, units = units)
            }
        } else {
           // For buds, the cradle is included as a component only when the detail model reports
           // findCradle. A missing detail counts as false.
           val findCradle =   detailModel?.findCradle == true
           val comporent = if(findCradle)ComponentType.LRC else ComponentType.LR

            val components = comporent.decompose()
            if (components.size == locationModel.size) locationModel else components.map { com ->
                val units = if (com == ComponentType.Normal) "" else com.name
                locationModel.firstOrNull { it.units == units }
                    ?: LocationModel(d.deviceId, units = units)
            }
        }
        m?.let { deviceUiModel.manageDeviceModel = it }
        p?.let { deviceUiModel.pkiModel = it }
        d2d?.let { deviceUiModel.d2dDeviceModel = it }
        deviceUiModel.presenceModel = presence;
        if(d.ownerType==DeviceOwnerType.ME) deviceUiModel.shareModels = shareM1 else deviceUiModel.shareModels = shareM2
        // This reads the current device id from preferences once per matched device. A null value
        // becomes an empty string.
        val dddd = vm.appPreferencesDataSource.getCurrentDeviceId().firstOrNull()?:""
        deviceUiModel.isCurrent = deviceUiModel.deviceId==dddd

       // Family-shared-from-child is set when this device's user is the child and the account is
       // the guardian, with both settings enabled.
       val sharedd = shareP.firstOrNull { share ->
            deviceUiModel.userId ==share.childId &&
                    accountManager.getAccountId() ==share.guardianId  &&
                    share.guardianSetting &&
                    share.childSetting
        }
        deviceUiModel.isFamilySharedFromChild = sharedd!=null

        // This flag depends only on the account being a child with both settings on, so it is the
        // same for every device.
        val sharingg =  shareP.firstOrNull {
                accountManager.getAccountId()==it.childId && it.guardianSetting && it.childSetting
            }
        deviceUiModel.isFamilySharing = sharingg!=null
        result.add(deviceUiModel)
    }

    // Any models after the first are built but dropped.
    val rrrr = result.firstOrNull()?.let { Result.success(it) }
        ?: Result.failure(Throwable(UseCaseResult.NoSuchElement))

    emit(rrrr)
}
