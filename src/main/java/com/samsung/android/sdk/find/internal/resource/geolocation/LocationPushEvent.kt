/*
 * Holds a push event's type and an optional device event. Every field is nullable, so a payload
 * may leave any of them out.
 */
package com.samsung.android.sdk.find.internal.resource.geolocation

import androidx.annotation.Keep

@Keep
internal data class LocationPushEvent(
    val eventType: String?,
    val deviceEvent: DeviceEvent?
) {

    @Keep
    data class DeviceEvent(
        val eventId: String?,
        val deviceId: String?,
        val capability: String?,
        val attribute: String?,
        val value: String?
    )

    companion object
}
