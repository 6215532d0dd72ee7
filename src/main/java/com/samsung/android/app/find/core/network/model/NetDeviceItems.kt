/*
 * Serializable device record in which type and deviceId have no default, so kotlinx decoding fails
 * when either key is absent, while other fields fall back.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetDeviceItems(
    val type: String,
    val deviceId: String,
    val saDeviceId: String? = null,
    val hashId: String = "",
    val parentId: String = "",
    val modelInfo: NetDeviceModelInfo? = null,
)
