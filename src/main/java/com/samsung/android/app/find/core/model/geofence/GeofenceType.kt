/*
 * Pairs each geofence kind with an integer code and a lowercase string tag.
 */
package com.samsung.android.app.find.core.model.geofence

enum class GeofenceType(val value:Int, val type:String) {
    PUSH(0, "push"),
    SEND(1, "send"),
    SET(2, "set")
}
