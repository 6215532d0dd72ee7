/*
 * Serializable device record; defaults let kotlinx decoding succeed when fields are absent.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FmmDevice(
    val fmmDeviceId: String = "",
    val locked: Boolean = false,
    val lastAccessTimestamp: Long = 0,
)
