/*
 * Serializable request body naming the user and target device; ring, units and lock default to
 * null when omitted.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceOperationBodyItem(
    val userId: String,
    val requestDeviceId: String,
    val ring: RingBodyData? = null,
    val units: String? = null,
    val lock: LockBodyData? = null,
    val useNewApi: String = "0"
)
