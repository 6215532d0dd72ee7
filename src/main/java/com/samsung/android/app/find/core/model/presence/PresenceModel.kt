/*
 * Pairs one device's id and device type with the list of presence types reported for it.
 */
package com.samsung.android.app.find.core.model.presence

import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.PresenceType

data class PresenceModel(
    val deviceId: String,
    val deviceType: DeviceType,
    val presences: List<PresenceType>,
)
