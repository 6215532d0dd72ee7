/*
 * History event kinds, each with an integer code equal to its ordinal and a type string equal to
 * its name. Two String extensions test whether a raw type string is a received or a sent
 * geofencing event.
 */
package com.samsung.android.app.find.core.model.type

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
    FAMILY_SHARE_REJECT(13,"FAMILY_SHARE_REJECT"),
    GEOFENCING_SEND_ENTER(14, "GEOFENCING_SEND_ENTER"),
    GEOFENCING_SEND_EXIT(15, "GEOFENCING_SEND_EXIT"),
    GEOFENCING_SET_ENTER(16, "GEOFENCING_SET_ENTER"),
    GEOFENCING_SET_EXIT(17, "GEOFENCING_SET_EXIT"),
    GEOFENCING_SET_ALL(18, "GEOFENCING_SET_ALL"),
    GEOFENCING_SEND_SET_ENTER(19, "GEOFENCING_SEND_SET_ENTER"),
    GEOFENCING_SEND_SET_EXIT(20, "GEOFENCING_SEND_SET_EXIT"),
    GEOFENCING_SEND_SET_ALL(21, "GEOFENCING_SEND_SET_ALL");

    companion object {
        /**
         * Being declared inside the companion, this extension is only usable where the companion's
         * members are in scope. The comparison is exact and case-sensitive, so
         * "geofencing_arrived" returns false.
         */
        fun String.isReceivedGeofencingNotification(): Boolean {
            return equals(GEOFENCING_ARRIVED.type) || equals(GEOFENCING_LEFT.type)
        }

        /**
         * Only the two SEND_ENTER and SEND_EXIT strings match, so the GEOFENCING_SEND_SET_* and
         * GEOFENCING_SET_* types all return false.
         */
        fun String.isSendGeofencingNotification(): Boolean {
            return equals(GEOFENCING_SEND_ENTER.type) || equals(GEOFENCING_SEND_EXIT.type)
        }
    }
}
