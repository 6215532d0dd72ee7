/*
 * Holds one card's details and status fields, decoded from a network response.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, name, last4Digits or art is absent.
 */
@Serializable
data class CardInfo(
    val resultCode: String = "",
    val resultMessage: String = "",
    val appStatus: String = "",
    val lockStatus: String = "",
    val wipeStatus: String = "",
    val totalCount: Int = 0,
    val id: String,
    val name: String,
    val last4Digits: String,
    val art: String
)
