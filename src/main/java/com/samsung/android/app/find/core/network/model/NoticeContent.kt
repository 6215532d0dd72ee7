/*
 * Serializable notice text whose required language and title keep their JSON keys via SerialName,
 * even if the properties are renamed.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoticeContent(
    @SerialName("language")
    val language: String,
    @SerialName("title")
    val title: String
)
