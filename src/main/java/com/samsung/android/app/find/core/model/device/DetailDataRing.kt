/*
 * Holds an optional units string, status code and update time, each null unless supplied.
 */
package com.samsung.android.app.find.core.model.device

data class DetailDataRing(
    val units: String? = null,
    val status: Int? = null,
    val timeUpdated: Long? = null,
)
