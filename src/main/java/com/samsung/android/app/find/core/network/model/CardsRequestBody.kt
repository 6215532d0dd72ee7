package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

/**
 * Body of devices/cards: the account whose payment cards are listed, and the wallet card token.
 */
@Serializable
data class CardsRequestBody(
    val accountId: String,
    val cardToken: String
)
