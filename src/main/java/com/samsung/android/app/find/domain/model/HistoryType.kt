/*
 * Lists history event kinds. Each kind pairs a numeric code with a string that is the same as the
 * constant's name. A string check picks out received geofencing notifications.
 */
package com.samsung.android.app.find.domain.model

/**
 * Codes run from 0 to 18 in declaration order, so value equals ordinal and type equals name.
 */
enum class HistoryType(val value: Int, val type: String) {
    SHARE_ACCEPT(0, "SHARE_ACCEPT"),
    SHARE_REJECT(1, "SHARE_REJECT"),
    SHARE_RECEIVE(2, "SHARE_RECEIVE"),
    RECEIVE_SHARE_ACCEPT(3, "RECEIVE_SHARE_ACCEPT"),
    RECEIVE_SHARE_REJECT(4, "RECEIVE_SHARE_REJECT"),
    RECEIVE_SHARE_UPDATE_ACCEPT(5, "RECEIVE_SHARE_UPDATE_ACCEPT"),
    RECEIVE_SHARE_UPDATE_REJECT(6, "RECEIVE_SHARE_UPDATE_REJECT"),
    LOCATION_CHECK(7, "LOCATION_CHECK"),
    NOTIFY_FOUND(8, "NOTIFY_FOUND"),
    LEFT_BEHIND_ALERT(9, "LEFT_BEHIND_ALERT"),
    GEOFENCING_ARRIVED(10, "GEOFENCING_ARRIVED"),
    GEOFENCING_LEFT(11, "GEOFENCING_LEFT"),
    FAMILY_SHARE_ACCEPT(12, "FAMILY_SHARE_ACCEPT"),
    FAMILY_SHARE_REJECT(13, "FAMILY_SHARE_REJECT"),
    GEOFENCING_SEND_ENTER(14, "GEOFENCING_SEND_ENTER"),
    GEOFENCING_SEND_EXIT(15, "GEOFENCING_SEND_EXIT"),
    GEOFENCING_SET_ENTER(16, "GEOFENCING_SET_ENTER"),
    GEOFENCING_SET_EXIT(17, "GEOFENCING_SET_EXIT"),
    GEOFENCING_SET_ALL(18, "GEOFENCING_SET_ALL");

    companion object {
        /**
         * Matches only the exact, case-sensitive strings GEOFENCING_ARRIVED and GEOFENCING_LEFT,
         * so the geofencing send and set types return false.
         */
        fun String.isReceivedGeofencingNotification() =
            this.equals("GEOFENCING_ARRIVED") || this.equals(
                "GEOFENCING_LEFT"
            )
    }
}
