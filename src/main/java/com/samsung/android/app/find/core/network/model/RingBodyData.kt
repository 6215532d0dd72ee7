/*
 * Serializable command body whose message defaults to null when not given.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RingBodyData(val command: String, val message: String? = null)
