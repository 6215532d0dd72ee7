/*
 * One device's lock state and last access time. toString masks the hash id and renames fields to
 * fmmDeviceId and lockTime.
 */
package com.samsung.android.app.find.core.model.lostmode

import app.util.DeviceIdMasker as StringMasker

data class FmmDevice(
    val fmmDeviceHashId: String,
    val locked: Boolean,
    val lastAccessTimestamp: Long,
) {
    override fun toString(): String {
        return "FmmDevice(fmmDeviceId=${StringMasker.mask(fmmDeviceHashId)}, locked=$locked, lockTime=$lastAccessTimestamp)"
    }
}
