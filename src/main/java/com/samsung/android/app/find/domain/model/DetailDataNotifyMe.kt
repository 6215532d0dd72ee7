/*
 * Notify-me units and status flag, both with non-null defaults.
 */
package com.samsung.android.app.find.domain.model

data class DetailDataNotifyMe(
    val units: String = "",
    val status: Boolean = false,
)
