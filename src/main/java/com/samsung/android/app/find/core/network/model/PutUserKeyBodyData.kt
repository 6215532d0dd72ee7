/*
 * Serializable envelope that places the user-key fields under a single item property.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class PutUserKeyBodyData (
    val item: PutUserKeyItemData
)
