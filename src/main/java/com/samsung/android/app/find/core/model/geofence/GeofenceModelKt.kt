/*
 * Predicates that place a GeofenceModel relative to a user id by matching fromUserId and toUserId;
 * the role checks also key on callType. The JvmName fixes the Java-facing class name.
 */
@file:JvmName("GeofenceModelKt")

package com.samsung.android.app.find.core.model.geofence

fun GeofenceModel.isNotifiedFrom(user: String): Boolean {
    return fromUserId == user
}

fun GeofenceModel.isNotifiedFromTo(fromUser: String, toUser: String): Boolean {
    return fromUserId == fromUser && toUserId == toUser
}

fun GeofenceModel.isRelatedWith(user: String): Boolean {
    return fromUserId == user || toUserId == user
}

/**
 * True when user is the fromUserId of a SEND or the toUserId of a REQUEST.
 */
fun GeofenceModel.isSetBy(user: String): Boolean {
    return isSendBy(user) || isRequestBy(user)
}

/**
 * The mirror of isSetBy: true when user is the toUserId of a SEND or the fromUserId of a REQUEST.
 */
fun GeofenceModel.isMySetOf(user: String): Boolean {
    return isMySendOf(user) || isMyRequestOf(user)
}

fun GeofenceModel.isMyRequestOf(user: String): Boolean {
    return callType == CallType.REQUEST && fromUserId == user
}

fun GeofenceModel.isMySendOf(user: String): Boolean {
    return callType == CallType.SEND && toUserId == user
}

fun GeofenceModel.isSendBy(user: String): Boolean {
    return callType == CallType.SEND && fromUserId == user
}

fun GeofenceModel.isRequestBy(user: String): Boolean {
    return callType == CallType.REQUEST && toUserId == user
}
