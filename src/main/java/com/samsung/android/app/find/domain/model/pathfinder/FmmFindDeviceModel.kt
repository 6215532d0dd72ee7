/*
 * Holds one device to be searched for. The constructor values are fixed, and the detail, type,
 * image, share, location and d2d fields are mutable so they can be filled in after creation.
 * Because this is a data class, only the five constructor properties take part in equals,
 * hashCode, copy and toString.
 */
package com.samsung.android.app.find.domain.model.pathfinder

import android.graphics.Bitmap
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceShareModel
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceSubType
import com.samsung.android.app.find.core.model.type.DeviceType

data class FmmFindDeviceModel(
    val deviceId: String,
    val userId: String,
    val displayName: String,
    val ownerType: DeviceOwnerType,
    val forPeople: Boolean = false,
) {
    /**
     * Recomputed on every read from forPeople: true gives "PEOPLE" and false gives "DEVICES".
     */
    val requestFrom: String
        get() = if (forPeople) "PEOPLE" else "DEVICES"

    var detailModel: DeviceDetailModel? = null

    var deviceType: DeviceType = DeviceType.PHONE

    var findingUnit: Int = 0

    var deviceSubType: DeviceSubType? = null

    /**
     * Starts as a copy of deviceId and can be reassigned independently afterwards.
     */
    var hashId: String = deviceId

    var imagePath: String? = null
    var icon: Bitmap? = null
    var defaultImage: Int = 0

    /**
     * Both lists start empty and are mutable, so any holder of the model can change them in place.
     */
    var shareModels: MutableList<DeviceShareModel> = mutableListOf()
    var locationModels: MutableList<LocationModel> = mutableListOf()

    var d2dDeviceModel: D2dDeviceModel? = null
}
