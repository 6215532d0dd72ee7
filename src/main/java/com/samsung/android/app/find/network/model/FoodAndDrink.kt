/*
 * Serializable pair of optional alcohol and meals details, each null when absent.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class FoodAndDrink(
    val alcohol: Alcohol? = null,
    val meals: Meals? = null,
)
