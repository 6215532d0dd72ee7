/*
 * Holds flags for which meal periods apply; every flag defaults to false, so a key missing from
 * the JSON decodes as false.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only happyHour is renamed, to happy_hour; the other properties use their own names as JSON keys.
 */
@Serializable
data class Meals(
    val breakfast: Boolean = false,
    val brunch: Boolean = false,
    val lunch: Boolean = false,
    @SerialName("happy_hour")
    val happyHour: Boolean = false,
    val dessert: Boolean = false,
    val dinner: Boolean = false
)
