/*
 * Decodes one string from the requesttime JSON key, left empty when the key is absent.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostGeofencingResponse(
    @SerialName("requesttime") val requestTime: String = "",
)
