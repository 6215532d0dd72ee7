@file:JvmName("DeviceMapper")

package mapper

import app.finddevice.model.BatteryLevel
import app.finddevice.model.BatteryStatus
import app.finddevice.model.FindDevice
import app.finddevice.model.FindLocation
import app.finddevice.model.Firmware
import app.finddevice.model.Icon
import app.finddevice.model.LinkShare
import app.finddevice.model.LostMode
import app.finddevice.model.Vendor
import com.samsung.android.sdk.find.internal.entity.StDevice
import com.samsung.android.sdk.find.internal.entity.TagGeolocation
import com.samsung.android.sdk.find.internal.entity.TagLinkShare
import com.samsung.android.sdk.find.internal.entity.TagLostMode
import com.samsung.android.sdk.find.internal.entity.TagMetadata
import mapping.toLocationEntity

/*
 * The Find SDK's mapping of the tags it keeps to the app's model (written from its callers,
 * app/devicedetail2/CacheCombiner and DeviceManagerImpl).
 */

/** A tag's location as the app shows it. */
fun toLocation(geolocation: TagGeolocation): FindLocation = geolocation.toLocationEntity()

/** A tag with its location, features, lost mode and share link as the app's device. */
fun toFindDevice(device: StDevice, location: FindLocation?, features: Set<*>?, lostMode: TagLostMode?, linkShare: TagLinkShare?): FindDevice {
    val metadata = device.metadata
    return FindDevice(
        device.deviceId,
        device.name,
        metadata.onboardedBy ?: "",
        metadata.createdTime,
        device.icon?.let { Icon(it.activatedIcon, it.inactivatedIcon, it.lastUpdateDate) } ?: Icon("", "", 0L),
        location,
        features ?: emptySet<Any>(),
        // The tag is searched for (notify when found) while its searching status is "start".
        metadata.searchingStatus == "start",
        metadata.e2eEncryption,
        metadata.activeMode == 1,
        metadata.battery?.let { BatteryStatus(it.toBatteryLevel(), it.updated) },
        metadata.vendor?.let { Vendor(it.mnId, it.setupId) },
        metadata.firmware?.let { Firmware(it.version, it.specVersion, it.updateTime) },
        lostMode?.toLostMode(),
        linkShare?.toLinkShare(),
    )
}

private fun TagMetadata.Battery.toBatteryLevel(): BatteryLevel? = when (level) {
    TagMetadata.Battery.LEVEL_VERY_LOW -> BatteryLevel.VeryLow
    TagMetadata.Battery.LEVEL_LOW -> BatteryLevel.Low
    TagMetadata.Battery.LEVEL_MEDIUM -> BatteryLevel.Medium
    TagMetadata.Battery.LEVEL_FULL -> BatteryLevel.Full
    else -> null
}

fun TagLostMode.toLostMode(): LostMode = LostMode(enabled, message, messageType, phoneNumber, email)

fun TagLinkShare.toLinkShare(): LinkShare = LinkShare(link, startTime, endTime, period, maxUsers, viewedUsers)
