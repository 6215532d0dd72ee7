/*
 * Wraps a list of share records under the serialized key shares; the field has no default, so
 * decoding needs that key.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkParentCareGetData (
    val shares: List<NetworkParentCareData>
)
