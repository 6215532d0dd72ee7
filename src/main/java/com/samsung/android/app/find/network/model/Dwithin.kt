/*
 * Serializable holder of an optional Circle, decoded as null when absent.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Dwithin(
    val circle: Circle? = null
)
