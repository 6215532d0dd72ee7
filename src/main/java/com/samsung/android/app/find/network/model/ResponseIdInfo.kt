/*
 * Holds two string identifiers, uid and socid, read through kotlinx serialization.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseIdInfo(
    val uid: String,
    val socid: String,
)
