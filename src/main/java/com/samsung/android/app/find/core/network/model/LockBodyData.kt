/*
 * Serializable data holder in which every field has a default, so kotlinx decoding accepts input
 * that omits any of its keys.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class LockBodyData(
    val message: String? = null,
    val restrictionNumber: String? = null,
    val password: String = "",
    val reboot: Boolean? = null,
)
