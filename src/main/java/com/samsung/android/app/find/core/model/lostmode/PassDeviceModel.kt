/*
 * Holds one device's hash id, lock flag and last access time.
 */
package com.samsung.android.app.find.core.model.lostmode

import app.util.DeviceIdMasker

data class PassDeviceModel(
    val deviceHashId: String,
    val locked: Boolean,
    val lastAccessTimestamp: Long
) {
    override fun toString(): String {
        return StringBuilder().apply {
            // Prints the id only through DeviceIdMasker.mask, and labels the fields with names
            // that differ from the properties.
            append("PassDeviceModel(fmmDeviceHashId=${DeviceIdMasker.mask(deviceHashId)}, locked=$locked, lockTime=$lastAccessTimestamp)")
        }.toString()
    }
}
