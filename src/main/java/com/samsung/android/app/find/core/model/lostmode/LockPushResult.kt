/*
 * Records the outcome of a lock push for one device; resultCode and updateTime default to 0.
 */
package com.samsung.android.app.find.core.model.lostmode

import app.util.mask

data class LockPushResult(
    val deviceId: String,
    val result: String,
    val resultCode: Int = 0,
    val updateTime: Long = 0L
) {
    override fun toString(): String {
        // Prints "field: value" pairs with no class-name prefix, with deviceId passed through
        // mask(false).
        return "deviceId: ${deviceId.mask(false)}, " +
                "result: $result, " +
                "resultCode: $resultCode, " +
                "updateTime: $updateTime"
    }
}
