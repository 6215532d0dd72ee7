/*
 * Builds the device list for the UI from one combined emission of eleven upstream values. Each
 * call reads the devices from slot 0 and walks them in order. It matches each device by id against
 * the other slots and passes the results to the owner's buildDeviceItem. It emits the collected
 * list once.
 */
package app.devices

import account.SAManager
import app.device.ui.DeviceListUiData
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.DeviceShareModel
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.pki.PkiModel
import com.samsung.android.app.find.core.model.presence.PresenceModel
import com.samsung.android.app.find.core.model.share.ObtaZo
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceListAssembler(private val owner: DeviceListViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<List<DeviceListUiData>>,
        params: Array<Any?>
    ) {
        // Slot order is set by the caller's flow array: slot 0 holds the devices and slots 1 to 10
        // the lookup inputs read below, so the two must stay aligned.
        val devices = params[0] as List<DeviceModel>

        val items = mutableListOf<DeviceListUiData>()
        for (device in devices) {
            // The other combined inputs are read per device, right before each is needed.
            val details = params[1] as List<DeviceDetailModel>
            // The first match wins for detail, D2D, presence and PKI, giving null when absent,
            // while locations and shares keep every entry for the device.
            val detail = details.find { it.deviceId == device.deviceId }
            val locations = params[2] as List<LocationModel>
            val location = locations.filter { it.deviceId == device.deviceId }
            val d2d = params[3] as List<D2dDeviceModel>
            val d2dDevice = d2d.find { it.deviceId == device.deviceId }
            val presence = params[4] as List<PresenceModel>
            val presenceModel = presence.find { it.deviceId == device.deviceId }
            val pki = params[5] as List<PkiModel>
            // A blank modelCode falls back to modelId, e.g. a blank modelCode with modelId "M1"
            // searches the PKI list for "M1"; no match leaves imgPath empty.
            val wearModel =
                pki.find { it.modelCode == device.modelCode.ifEmpty { device.modelId } }
            val imgPath = wearModel?.path ?: ""
            val shares = params[6] as List<DeviceShareModel>
            val shareModel = shares.filter { it.deviceId == device.deviceId }

            val guardianShare = params[7] as List<ObtaZo>
            // A guardian entry matches only when this device's user is the child and the guardian
            // equals the account context built from owner.saManager, which is rebuilt for every
            // device.
            val guardianFamilyModel =
                guardianShare.find {
                    it.childId == device.userId &&
                        it.guardianId == (owner.saManager as SAManager).buildAccountInfo().context
                }

            val nicknames = params[8] as Map<String, String>
            // Nicknames are keyed by userId rather than deviceId and default to an empty string;
            // favourites default to false.
            val nickname = nicknames.getOrDefault(device.userId, "")
            val mruList = params[9] as List<Pair<String, String>>
            // A device counts as recently used only when some pair has its deviceId first and the
            // "DEVICES" tag second.
            val isMruDevice = mruList.any { it.first == device.deviceId && it.second == "DEVICES" }
            val favSet = params[10] as Map<String, Boolean>
            val isFav = favSet.getOrDefault(device.deviceId, false)

            items += owner.buildDeviceItem(
                device,
                detail,
                location,
                d2dDevice,
                presenceModel,
                imgPath,
                shareModel,
                guardianFamilyModel,
                nickname,
                isMruDevice,
                isFav
            )
        }
        // Emits once per call, after every device is built; an empty device list emits an empty
        // list.
        collector.emit(items)
    }
}
