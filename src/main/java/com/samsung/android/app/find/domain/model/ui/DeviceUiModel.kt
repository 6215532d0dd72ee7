/*
 * Holds one device's identity plus mutable slots that callers fill after construction with PKI,
 * presence, location, detail, D2D and share data and with flags. Only the three constructor values
 * take part in equals, hashCode and copy.
 */
package com.samsung.android.app.find.domain.model.ui

import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.DeviceShareModel
import com.samsung.android.app.find.core.model.device.ManageDeviceModel
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.pki.PkiModel
import com.samsung.android.app.find.core.model.presence.PresenceModel

data class DeviceUiModel(
    val deviceId : String,
    val userId : String,
    val deviceModel : DeviceModel
) {
    var pkiModel : PkiModel? = null
    var presenceModel : PresenceModel ? = null
    /**
     * Lists start empty rather than null, so callers can iterate without null checks.
     */
    var locationModels : List<LocationModel> = ArrayList()
    /**
     * Built from this model's own deviceId and userId, so it is never null.
     */
    var manageDeviceModel : ManageDeviceModel= ManageDeviceModel(deviceId, 0, true, userId)
    var detailModel : DeviceDetailModel ? = null
    var d2dDeviceModel:D2dDeviceModel?= null
    var shareModels : List<DeviceShareModel> = ArrayList()
    var isCurrent = false
    var isFamilySharing = false
    var isFamilySharedFromChild = false
}
