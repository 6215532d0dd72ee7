/*
 * Serializable notify-me settings; every field has a default, so absent fields still decode.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceDetailNotifyMe(
    val status: Boolean = false,
    val units: String = "",
    val cradleUnit: String = ""
)
