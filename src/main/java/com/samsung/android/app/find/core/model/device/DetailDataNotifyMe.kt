package com.samsung.android.app.find.core.model.device

/**
 * Both fields default to empty or false when no data is present.
 */
data class DetailDataNotifyMe(
    val units: String = "",
    /** NotifyMe 기능의 활성화 여부 */
    val status: Boolean = false,
)
