/*
 * Serializable chain id and name; absent JSON fields take the defaults.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Chain(
    val id: String = "",
    val name: String = ""
)
