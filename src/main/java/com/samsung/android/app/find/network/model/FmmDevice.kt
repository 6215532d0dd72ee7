/*
 * Serializable device record whose id, lock flag and last-access timestamp default to empty, false
 * and zero.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FmmDevice(
    val fmmDeviceId: String = String(),
    val locked: Boolean = false,
    val lastAccessTimestamp: Long = 0L
)
