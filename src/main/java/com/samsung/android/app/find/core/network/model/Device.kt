/*
 * Plain serializable record of one device's identifiers, type codes, model names and app version.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys absent from the input decode as empty strings.
 */
@Serializable
data class Device(
    val deviceId: String = "",
    val functionCode: String = "",
    val walletDeviceType: String = "",
    val deviceTypeCode: String = "",
    val deviceModelName: String = "",
    val standardModelName: String = "",
    val appVersion: String = ""
)
