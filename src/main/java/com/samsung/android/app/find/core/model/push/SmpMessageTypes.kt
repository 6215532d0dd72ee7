package com.samsung.android.app.find.core.model.push

import com.samsung.android.app.find.core.model.location.PostLocation
import kotlinx.serialization.Serializable

/**
 * The push messages the SMP/FCM handler decodes from a push's JSON "body" (or builds from its data
 * fields) and dispatches on. Field names are the JSON keys; absent keys take the defaults.
 */
sealed class SmpMessage {

    /** A device named by a push: its id and its owner's user id. */
    @Serializable
    data class SmpDevice(
        val deviceId: String = "",
        val userId: String = "",
    )

    /** Several devices of one user, named by a location check push. */
    @Serializable
    data class SmpDevices(
        val deviceIds: List<String> = emptyList(),
        val userId: String = "",
    )

    /** Result of a device operation (ring, lock, location, connection check): category OPERATION. */
    @Serializable
    data class SmpOperationMessage(
        val category: String = "",
        val operationId: String = "",
        val operationType: String = "",
        val resultCode: String = "",
        val device: SmpDevice = SmpDevice(),
    ) : SmpMessage()

    /** Ring status of a device changed: category STATUS. */
    @Serializable
    data class SmpStatusMessage(
        val category: String = "",
        val device: SmpDevice = SmpDevice(),
    ) : SmpMessage()

    /** Another user asks where the listed devices are: categories DEVICES and PEOPLE. */
    @Serializable
    data class SmpLocationCheck(
        val category: String = "",
        val requestUser: String = "",
        val pushTime: Long = 0L,
        val device: SmpDevices = SmpDevices(),
    ) : SmpMessage()

    /** Another user asks where the listed tags are: category TAG_GEOLOCATION. */
    @Serializable
    data class TagGelocationCheck(
        val category: String = "",
        val requestUser: String = "",
        val pushTime: Long = 0L,
        val device: SmpDevices = SmpDevices(),
    ) : SmpMessage()

    /** Who asked, in a link-share location check. */
    @Serializable
    data class SmpRequester(
        val id: String = "",
        val name: String = "",
    )

    /** Someone opened an item's share link: category NOTIFICATION, operationType LINK_SHARE. */
    @Serializable
    data class ItemShareLinkLocationCheck(
        val category: String = "",
        val operationType: String = "",
        val timeCurrent: Long = 0L,
        val device: SmpDevice = SmpDevice(),
        val requester: SmpRequester = SmpRequester(),
    ) : SmpMessage()

    /** A device the user asked to be told about was found: category NOTIFICATION. */
    @Serializable
    data class SmpNotifyMeMessage(
        val category: String = "",
        val deviceType: String = "",
        val device: SmpDevice = SmpDevice(),
    ) : SmpMessage()

    /** The account was signed out on the server: category Logout. */
    @Serializable
    data class SmpLogoutMessage(
        val category: String = "",
        val userId: String = "",
        val expiryType: String = "",
    ) : SmpMessage()

    /** A device shared its location over satellite: category SEND_LOCATION. */
    @Serializable
    data class SmpSatelliteShareMessage(
        val category: String = "",
        val userId: String = "",
        val deviceId: String = "",
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
    ) : SmpMessage()

    /** The user's representative device changed: category REP_DEVICE. */
    @Serializable
    data class SmpRepDeviceMessage(
        val category: String = "",
        val userId: String = "",
        val repDeviceId: String = "",
    ) : SmpMessage()

    /** Another device asks this one for its location: category NEW_OPERATION, type REQUEST. */
    @Serializable
    data class SmpLocationRequestMessage(
        val category: String = "",
        val type: String = "",
        val opId: String = "",
        val shareType: String = "",
        val requester: String = "",
        val requestDid: String = "",
        val reporter: String = "",
        val reportDid: String = "",
        val useNewApi: String = "0",
        val requestTime: Long = 0L,
    ) : SmpMessage()

    /** A device answered a location request: category NEW_OPERATION, any other type. */
    @Serializable
    data class SmpLocationResultMessage(
        val category: String = "",
        val type: String = "",
        val operationId: String = "",
        val result: String = "",
        val body: Body = Body(),
    ) : SmpMessage() {
        @Serializable
        data class Body(
            val shareType: String = "",
            val requester: String = "",
            val requestDid: String = "",
            val reporter: String = "",
            val reportDid: String = "",
            val useLastLocation: String = "",
            val location: List<PostLocation.Location> = emptyList(),
        )
    }

    /** A device was removed from the account: type REMOVE_DEVICE. */
    @Serializable
    data class SmpRemoveDeviceMessage(
        val category: String = "",
        val userId: String = "",
        val deviceId: String = "",
    ) : SmpMessage()

    /** Another user wants to search nearby for this user: category SEARCH. */
    @Serializable
    data class SmpSearchNearbyRequestMessage(
        val category: String = "",
        val requestUser: String = "",
        val device: SmpDevice = SmpDevice(),
    ) : SmpMessage()

    /** Geofence (place alert) pushes: categories PUSH, REQUEST, DELETE, FAIL and SEND. */
    @Serializable
    data class SmpGeofencingMessage(
        val category: String = "",
        val reason: String = "",
        val notiType: String = "",
        val userId: String = "",
        val places: List<SmpGeofencePlace> = emptyList(),
        val placeIds: List<String> = emptyList(),
        val requestTime: String = "",
        val time: String = "",
    ) : SmpMessage() {
        @Serializable
        data class SmpGeofencePlace(
            val placeNotificationId: String = "",
            val name: String = "",
            val lat: Double = 0.0,
            val lng: Double = 0.0,
            val radius: Double = 0.0,
            val cycle: String = "",
        )
    }

    /** Left-behind alert settings fetched for the user's devices (type LBA). */
    @Serializable
    data class SmpLbaMessage(
        val lbaDevices: List<LbaDevice> = emptyList(),
        val safePlaces: List<SafePlace> = emptyList(),
    ) : SmpMessage() {
        @Serializable
        data class LbaDevice(
            val hashId: String = "",
            val parentId: String = "",
            val isEnabled: Int = 0,
            val safePlaces: List<String> = emptyList(),
        )

        @Serializable
        data class SafePlace(
            val id: String = "",
            val title: String = "",
            val location: Location = Location(),
            val radius: Int = 0,
            val lastUpdatedTime: Long = 0L,
            val wifiInfo: WifiInfo? = null,
        )

        @Serializable
        data class Location(val lat: String = "0", val lng: String = "0")

        @Serializable
        data class WifiInfo(val ssid: String? = null, val bssids: List<String>? = null)
    }

    /**
     * A people, device or item share changed (built from the push's data fields). A people share
     * names no device type; an item share names the tag type; any other device type is a device
     * share.
     */
    @Serializable
    data class SmpShareOperationMessage(
        val type: String,
        val fromUserId: String,
        val fromUserName: String,
        val fromDeviceId: String?,
        val fromDeviceName: String?,
        val toSocialId: String,
        val toUserId: String,
        val createdTime: Long,
        val expireTime: Long,
        val accepted: Int,
        val isLocationShared: Int,
        val deviceType: String,
        val suppressNoti: Int,
    ) : SmpMessage() {
        fun isPeopleShare(): Boolean = deviceType.isEmpty()

        fun isDeviceShare(): Boolean = deviceType.isNotEmpty() && deviceType != "TAG"
    }
}
