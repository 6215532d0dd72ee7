/*
 * Describes a device with its id, name, location, visibility, icon and tag metadata; its string
 * form masks the device id and shortens the icon.
 */
package com.samsung.android.sdk.find.internal.entity

import androidx.annotation.Keep

@Keep
data class StDevice(
    val deviceId: String,
    val name: String,
    val locationId: String = "",
    val hidden: Boolean = false,
    val icon: Icon?,
    val metadata: TagMetadata,
) {
    /**
     * locationId is left out of this string form.
     */
    override fun toString(): String {
        return "StDevice(" +
                "deviceId='${app.util.DeviceIdMasker.mask(deviceId)}', " +
                "name='$name', " +
                "hidden=$hidden, " +
                "icon=$icon, " +
                "metadata=$metadata" +
                ")"
    }

    @Keep
    data class Icon(val activatedIcon: String, val inactivatedIcon: String, val lastUpdateDate: Long) {
        override fun toString(): String {
            // Keeps at most the first 20 characters and a shorter string whole; inactivatedIcon
            // and lastUpdateDate are not printed.
            val activatedStr = activatedIcon.take(8 + 12)
            return "Icons(activatedIcon=$activatedStr)"
        }
    }
}
