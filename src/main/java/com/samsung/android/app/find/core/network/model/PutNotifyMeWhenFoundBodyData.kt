/*
 * Wraps one notify-me-when-found item as the serializable request body.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PutNotifyMeWhenFoundBodyData (
    val item: PutNotifyMeWhenFoundItemData
)
