/*
 * Holds four independent lock flags, each false unless set at construction.
 */
package com.samsung.android.app.find.core.model.device

data class DetailLockFeature(
    val lockPowerOff: Boolean = false,
    val screenLock: Boolean = false,
    val payLock: Boolean = false,
    val passLock: Boolean = false,
)
