/*
 * Decoded use-of-location document: a default entry plus per-language entries searched by tag in
 * list order.
 */
package com.samsung.android.app.find.domain.usecase.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserOfLocationData(
    @SerialName("default") val default: UseOfLocationLink,
    @SerialName("others") val others: List<UseOfLocationLink>
)
