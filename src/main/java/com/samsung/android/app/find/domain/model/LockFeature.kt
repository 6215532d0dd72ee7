/*
 * Records four lock flags, all false by default, and prints them unmasked in declaration order.
 */
package com.samsung.android.app.find.domain.model

data class LockFeature(
    val lockPowerOff: Boolean = false,
    val screenLock: Boolean = false,
    val payLock: Boolean = false,
    val passLock: Boolean = false
) {
    /**
     * The output matches the default data-class format.
     */
    override fun toString(): String {
        return "LockFeature(" +
                "lockPowerOff=$lockPowerOff, " +
                "screenLock=$screenLock, " +
                "payLock=$payLock, " +
                "passLock=$passLock)"
    }
}
