/*
 * Serializable wrapper for a required list of Device entries under deviceList, with no default.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkWalletData(
    val deviceList: List<Device>
)
