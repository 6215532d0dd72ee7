/*
 * Serializable payload pairing a request id and a timeCurrent value with a nullable item list, all
 * of which default to empty.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkLocation(
    var requestId: String = "",
    var timeCurrent: Long = 0,
    var items: List<NetworkLocationItems>? = null
)
