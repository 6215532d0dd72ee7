/*
 * Immutable record tying a content id and integer state to a target user, waiting device and two
 * Long times.
 */
package app.entity

data class WeltaTroEntity(
    val contentId: String,
    val state: Int,
    val targetUserId: String,
    val waitingDeviceId: String,
    val requestedTime: Long,
    val expireTime: Long
)
