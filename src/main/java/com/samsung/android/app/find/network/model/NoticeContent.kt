/*
 * Pairs a notice title with its language; neither field has a default, so both must be present
 * when decoding.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NoticeContent(
    val language: String,
    val title: String
)
