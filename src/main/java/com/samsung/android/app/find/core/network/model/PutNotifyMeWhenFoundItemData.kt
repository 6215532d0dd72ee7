/*
 * Serializable item that enables or disables found-notifications for a user; units defaults to
 * null when not given.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PutNotifyMeWhenFoundItemData (
    val enabled: Boolean,
    val units: String? = null,
    val userId: String
)
