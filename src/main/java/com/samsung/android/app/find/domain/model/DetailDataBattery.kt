/*
 * Battery reading: units, value and update time, each nullable and null by default.
 */
package com.samsung.android.app.find.domain.model

data class DetailDataBattery(
    val units: String? = null,
    val value: Int? = null,
    val timeUpdated: Long? = null,
)
