/*
 * Wraps a FindDevice together with connection, favorite, ordering, ownership and sharing state,
 * and flattens its nested icon, location, battery and feature data into properties. Those
 * properties are computed once, when the object is built, so replacing data inside findDevice
 * later does not update them. The share lists are mutable, and `shared` and getCreatedTime read
 * them at each call. toString masks the name and device id before printing.
 */
package com.samsung.android.app.find.domain.model

import com.samsung.android.app.find.core.model.items.ItemShareModel
import com.samsung.android.app.find.core.model.items.ManageItemModel
import app.finddevice.model.DeviceFeature
import app.finddevice.model.FindDevice
import app.util.mask

data class ItemModel(
    val findDevice: FindDevice,
    val connected: Boolean,
    val favorite: Boolean = true,
    val order: Int = Int.MAX_VALUE,
    val isMine: Boolean,
    val userId: String,
    var shareFromMe: List<ItemShareModel> = emptyList(),
    var shareToMe: List<ItemShareModel> = emptyList(),
) {

    val deviceId: String = findDevice.id
    val name: String = findDevice.name
    /**
     * An empty icon path stays "", and any other path gets "?contentType=svg" appended, so "a/b"
     * becomes "a/b?contentType=svg".
     */
    val activatedIcon = findDevice.icon.activated.takeIf { it.isNotEmpty() }?.plus("?contentType=svg") ?: ""
    val inactivatedIcon = findDevice.icon.inactivated.takeIf { it.isNotEmpty() }?.plus("?contentType=svg") ?: ""
    val icon = activatedIcon
    val encrypted = findDevice.latestLocation?.encrypted ?: false
    val latitude = findDevice.latestLocation?.latitude
    val longitude = findDevice.latestLocation?.longitude
    /**
     * Falls back to "0" when there is no latest location or it has no updated time.
     */
    val timestamp: String = findDevice.latestLocation?.updatedTime?.toString() ?: "0"
    val address: String = findDevice.latestLocation?.address ?: ""
    val batteryLevel = findDevice.battery?.level
    val batteryUpdated = findDevice.battery?.updated
    val powerSavingMode = findDevice.powerSavingMode
    val notifyMeWhenFound = findDevice.notifyWhenFound
    val e2eEncryption = findDevice.e2eEncryption
    val lostMode = findDevice.lostMode
    val rechargeable = findDevice.features.contains(DeviceFeature.Rechargeable)
    // Devices that report no features are treated as able to ring
    val ring = findDevice.features.contains(DeviceFeature.Ring) || findDevice.features.isEmpty()
    val led = findDevice.features.contains(DeviceFeature.Led)
    val supportLostMode = findDevice.features.contains(DeviceFeature.LostMode)
    /**
     * False exactly when features is empty, which is also the case where ring is true.
     */
    val hasFeature = findDevice.features.isNotEmpty()
    /**
     * Prefers the creation time of the first share made to this user, falling back to the device's
     * own creation time when shareToMe is empty.
     */
    fun getCreatedTime(): Long {
        return shareToMe.firstOrNull()?.createdTime ?: findDevice.createdTime
    }

    /**
     * Counts only shares made from this user, and is evaluated again on each read.
     */
    val shared: Boolean
        get() = shareFromMe.isNotEmpty()

    override fun toString(): String {
        return "ItemModel(" +
            "name=${name.mask(false)}, " +
            "shared=$shared, " +
            "batteryLevel=${batteryLevel}, " +
            "connected=${connected}, " +
            "ring=${ring}, " +
            "led=${led}, " +
            "lostMode=${lostMode?.enabled == true}, " +
            "psm=$powerSavingMode, " +
            "e2eEncryption=${e2eEncryption}, " +
            "notifyMeWhenFound=${notifyMeWhenFound}, " +
            "deviceId=${deviceId.mask(false)}, " +
            "shareFromMe=$shareFromMe, " +
            "shareToMe=$shareToMe" +
            " manageItemModel=${manageItemModel})"
    }

    /**
     * Property initializers run in declaration order, so deviceId is already set when this runs.
     */
    var manageItemModel = ManageItemModel(deviceId = deviceId, userId = userId)
}
