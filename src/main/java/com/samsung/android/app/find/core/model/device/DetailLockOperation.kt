/*
 * Requires a LockOperationStatus; creation time defaults to zero, update time and fail code to
 * null.
 */
package com.samsung.android.app.find.core.model.device

data class DetailLockOperation(
    val status: LockOperationStatus,
    val timeCreated: Long = 0L,
    val timeUpdated: Long? = null,
    val failCode: String? = null,
)
