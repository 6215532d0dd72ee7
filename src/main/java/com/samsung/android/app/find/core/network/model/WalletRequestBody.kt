/*
 * Serializable request body that wraps a list of mobile code strings.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class WalletRequestBody(
    val mobileCodes: List<String>
)
