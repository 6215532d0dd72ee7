/*
 * Wraps a single item-share record under the serialized key items.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkItemShareOperateData(
    var items: NetworkItemShareData,
)
