/*
 * Serializable pairing of one SSID string with a list of BSSID strings.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class WifiInfo(
    val ssid: String,
    val bssids: List<String>
)
