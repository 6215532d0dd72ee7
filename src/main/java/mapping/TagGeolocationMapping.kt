package mapping

import app.finddevice.model.FindLocation
import com.samsung.android.sdk.find.internal.entity.TagGeolocation

// FindLocation.source: 2 is a location found by offline finding, 1 any other (see its toString).
private const val SOURCE_NONE = 1
private const val SOURCE_OFFLINE_FINDING = 2

/**
 * A server-reported tag location as the app's history keeps it; coordinates that do not parse
 * mark the location as still encrypted.
 */
fun TagGeolocation.toLocationEntity(): FindLocation = FindLocation(
    latitude,
    longitude,
    accuracy,
    address ?: "",
    lastUpdateTime,
    isEncrypted,
    if (event == TagGeolocation.LocationEvent.OfflineFinding) SOURCE_OFFLINE_FINDING else SOURCE_NONE,
    rssi ?: "",
    speed,
    method ?: "",
    d2dStatus ?: ""
)
