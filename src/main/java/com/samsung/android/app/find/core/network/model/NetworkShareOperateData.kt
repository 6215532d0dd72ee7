/*
 * Serializable wrapper holding one NetworkShareData under the key items, which stays reassignable.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkShareOperateData(
    var items: NetworkShareData
)
