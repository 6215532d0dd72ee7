/*
 * Holds a device's hashed ID, lock state and last access time, masking the ID when printed.
 */
package com.samsung.android.app.find.domain.model

data class FmmDevice(
    val fmmDeviceHashId: String,
    val locked: Boolean,
    val lastAccessTimestamp: Long
) {
    override fun toString(): String {
        return "FmmDevice(fmmDeviceId=${MaskingUtils.maskID(fmmDeviceHashId)}, " +
            "locked=$locked, lockTime=$lastAccessTimestamp)"
    }
}
