/*
 * Serializable result code, message and device list; absent code or message decode as empty.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class SPassInfo (
    val resultCode: String = "",
    val resultMessage: String = "",
    val fmmDevices: List<FmmDevice>
)
