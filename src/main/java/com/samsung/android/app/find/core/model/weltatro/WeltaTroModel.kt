/*
 * Every field has a default: empty strings for the ids, -1 for state, and 0 for both times.
 */
package com.samsung.android.app.find.core.model.weltatro

data class WeltaTroModel(
    val contentId: String = "",
    val state: Int = -1,
    val targetUserId: String = "",
    val waitingDeviceId: String = "",
    val requestedTime: Long = 0,
    val expireTime: Long = 0,
)
