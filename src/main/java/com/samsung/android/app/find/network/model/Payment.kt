/*
 * Maps a JSON payment object whose snake_case keys are renamed, with both parts defaulting to null
 * so a payload missing either key still decodes.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Payment(
    @SerialName("credit_cards") val creditCards: CreditCards? = null,
    @SerialName("digital_wallet") val digitalWallet: DigitalWallet? = null,
)
