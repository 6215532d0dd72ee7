/*
 * Serializable response with a result code and message, both empty when absent, plus a required
 * FmmDevice list.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkSPassData (
    val resultCode: String = "",
    val resultMessage: String = "",
    val fmmDevices: List<FmmDevice>
) {
    override fun toString(): String {
        // Each device is printed through FmmDevice's own toString.
        return "NetworkSPassData(resultCode=$resultCode, resultMessage=$resultMessage, fmmDevices=$fmmDevices)"
    }
}
