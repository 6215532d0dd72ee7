/*
 * Records which credit cards a place accepts, as decoded from JSON.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as false, and snake_case JSON names map through SerialName.
 */
@Serializable
data class CreditCards(
    @SerialName("accepts_credit_cards")
    val acceptsCreditCards: Boolean = false,
    val discover: Boolean = false,
    val visa: Boolean = false,
    @SerialName("diners_club")
    val dinersClub: Boolean = false,
    @SerialName("master_card")
    val masterCard: Boolean = false
)
