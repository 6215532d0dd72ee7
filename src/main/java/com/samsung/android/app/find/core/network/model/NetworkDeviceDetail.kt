/*
 * Serializable network response carrying a single device detail item with its request id and
 * current time.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDeviceDetail(
    val requestId: String,
    val timeCurrent: Long,
    val item: DeviceDetailItem
)
