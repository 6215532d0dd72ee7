/*
 * Holds one device model's names and codes for kotlinx serialization; subtype and model code fall
 * back to empty strings when absent.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetDeviceModelInfo(
    val modelName: String,
    val deviceSubType: String = "",
    val displayName: String,
    val brandName: String,
    val deviceModelCode: String = "",
)
