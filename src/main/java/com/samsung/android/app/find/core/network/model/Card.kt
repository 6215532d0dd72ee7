package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

/**
 * One payment card in the devices/cards answer: id, name, last four digits and card art.
 */
@Serializable
data class Card(
    val id: String = "",
    val name: String = "",
    val last4Digits: String = "",
    val art: String = ""
)
