/*
 * Ring units, integer status and update time, each nullable and null by default.
 */
package com.samsung.android.app.find.domain.model

data class DetailDataRing(
    val units: String? = null,
    val status: Int? = null,
    val timeUpdated: Long? = null,
)
