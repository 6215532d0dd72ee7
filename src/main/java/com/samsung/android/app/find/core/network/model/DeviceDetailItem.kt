/*
 * Models one device's detail record for kotlinx.serialization, combining identity strings with
 * optional nested feature, ring, battery, lock and notification records.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input that lacks a field decodes to an empty string, null, or
 * "PHONE" for type instead of failing.
 */
@Serializable
data class DeviceDetailItem(
    val features: DeviceDetailFeatures? = null,
    val modelName: String = "",
    val displayName: String = "",
    val brandName: String = "",
    val hashId: String = "",
    val deviceModelCode: String = "",
    val type: String = "PHONE",
    val deviceSubType: String = "",
    val info: DeviceDetailInfo? = null,
    val ring: List<DeviceDetailRing>? = null,
    val battery: List<DeviceDetailBattery>? = null,
    val privateIds: List<String>? = null,
    val offlineFindConfig: String = "",
    val findAppNotificationInfo: DeviceDetailNotifyMe? = null,
    val lock: DeviceDetailLock? = null,
    val lockOperation: DeviceDetailLockOperation? = null,

    val customerCode: String? = null,
    val mobileCountryCode: String? = null
)
