/*
 * Serializable model of one use-of-location notice entry: a language tag, adult, guardian and
 * child page URLs, and a created value.
 */
package com.samsung.android.app.find.domain.usecase.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UseOfLocationLink(
    @SerialName("languageTag") val languageTag: String,
    @SerialName("adult") val adult: String,
    @SerialName("guardian") val guardian: String,
    @SerialName("child") val child: String,
    @SerialName("created") val created: String
)
