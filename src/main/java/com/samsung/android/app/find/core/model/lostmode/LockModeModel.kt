/*
 * Carries a lock request for one device: an optional message, restriction number and reboot flag,
 * plus a password that defaults to empty.
 */
package com.samsung.android.app.find.core.model.lostmode

import app.util.mask

data class LockModeModel(
        val deviceId: String,
        val message: String? = null,
        val restrictionNumber: String? = null,
        val password: String = "",
        val reboot: Boolean? = null
    ) {
    /**
     * Omits password entirely and passes the nullable message and restrictionNumber through
     * mask(false); deviceId prints unmasked.
     */
    override fun toString(): String {
        return "LockModeModel(deviceId=$deviceId, " +
                "message=${message.mask(false)}, " +
                "restrictionNumber=${restrictionNumber.mask(false)}, " +
                "reboot=$reboot)"
    }
}
