/*
 * Wraps exactly one share record under the serialized key items; the field has no default, so the
 * key must be present.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkParentCarePostData (
    val items: NetworkParentCareData
)
