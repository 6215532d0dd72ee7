/*
 * Enumerates geofence operations, each with a numeric code and a lowercase label.
 */
package com.samsung.android.app.find.domain.model

enum class GeofenceType(val value: Int, val type: String) {
    PUSH(0, "push"),
    SEND(1, "send"),
    SET(2, "set")
}
