/*
 * Holds one device's connection-change event: its identifiers, name, type, connection and pairing
 * state, and a completion time that can be set after creation. It is serializable with
 * kotlinx.serialization, and its string form masks the identifiers.
 */
package com.samsung.android.app.find.domain.model

import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.domain.type.DataType
import kotlinx.serialization.Serializable
import app.util.DeviceIdMasker as LogMasker

@Serializable
data class LbaConnectionChangedData(
    val deviceId: String,
    val hashId: String,
    val parentHashId: String,
    val deviceName: String = "",
    val dataType: DataType,
    val deviceSubType: String?,
    val isConnected: Boolean,
    val pairStatus: String?,
    val deviceType: DeviceType?,
    var completeTime: Long = 0L
) {
    // Identifiers are masked so they do not show up in plain text in logs
    override fun toString(): String {
        // The device id is masked with an extra false argument, while both hash ids use the
        // masker's default form; the name, pair status and other fields print as they are.
        return "LbaConnectionChangedData(did=${LogMasker.mask(deviceId, false)}, hashId=${LogMasker.mask(hashId)}, parentHashId=${LogMasker.mask(parentHashId)}, deviceName=$deviceName, dataType=$dataType, deviceSubType=$deviceSubType, isConnected=$isConnected," +
            " pairStatus: $pairStatus," +
            " deviceType: $deviceType," +
            " completeTime=$completeTime)"
    }
}
