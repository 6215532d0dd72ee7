/*
 * Holds one NFC-acceptance flag from the JSON key accepts_nfc, which is false when absent.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DigitalWallet(
    @SerialName("accepts_nfc")
    val acceptsNfc: Boolean = false
)
