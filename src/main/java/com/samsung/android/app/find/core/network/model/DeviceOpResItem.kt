/*
 * Serializable outcome of one operation; result is required, and failCode, operationId and
 * privateIds default to null.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceOpResItem
    (val result: String,
     val failCode: String? = null,
     val operationId: String? = null,
     val privateIds: List<String>? = null
)
