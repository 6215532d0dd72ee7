/*
 * Checks which role a user plays in a GeofencingModel. The two request checks look at opposite
 * user ids depending on callType: for a SEND model from A to B, isRequestOf(A) and
 * isMyRequestOf(B) are true.
 */
@file:JvmName("GeofencingModelKt")

package com.samsung.android.app.find.domain.model

fun GeofencingModel.isRelatedWith(user: String): Boolean {
    return fromUserId == user || toUserId == user
}
fun GeofencingModel.isRequestOf(user: String): Boolean {
    return callType == CallType.SEND && fromUserId == user || callType == CallType.REQUEST && toUserId == user
}
fun GeofencingModel.isMyRequestOf(user: String): Boolean {
    return callType == CallType.SEND && toUserId == user || callType == CallType.REQUEST && fromUserId == user
}
fun GeofencingModel.isNotifiedFrom(user: String): Boolean {
    return fromUserId == user
}
fun GeofencingModel.isNotifiedFromTo(fromUser: String, toUser: String): Boolean {
    return this.fromUserId == fromUser && this.toUserId == toUser
}
