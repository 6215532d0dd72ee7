/*
 * Serializable pair of string identifiers, uid and socid, both required when decoding.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseIdInfo(
    val uid: String,
    val socid: String
)
