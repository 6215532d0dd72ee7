/*
 * Serializable response envelope whose item is required; requestId and timeCurrent default to
 * null.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceOpResBody(
    val requestId: String? = null,
    val timeCurrent: Long? = null,
    val item: DeviceOpResItem,
)
