/*
 * Holds two lock flags and an update time, which default to false and zero.
 */
package com.samsung.android.app.find.core.model.device

data class DetailLock(
    val fmmLock: Boolean = false,
    val normalLock: Boolean = false,
    val timeUpdated: Long = 0L,
)
