/*
 * Battery detail in which every field is nullable and defaults to null.
 */
package com.samsung.android.app.find.core.model.device

data class DetailDataBattery(
    val units: String? = null,
    val value: Int? = null,
    val timeUpdated: Long? = null,
)
