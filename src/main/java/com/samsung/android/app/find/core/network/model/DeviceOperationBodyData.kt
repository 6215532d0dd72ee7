/*
 * Serializable top-level request body that nests the operation fields under the "item" key.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceOperationBodyData (
    @SerialName("item")val item: DeviceOperationBodyItem
)
