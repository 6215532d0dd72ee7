/*
 * Carries a cards response for kotlinx serialization; every field has a default, so missing keys
 * decode to empty strings, zero or a null card list.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkCardsData(
    val resultCode: String = "",
    val resultMessage: String = "",
    val appStatus: String = "",
    val isMembership: String = "",
    val totalCount: Int = 0,
    val cards: List<Card>? = null
)
