/*
 * Holds a country, a language and three URLs; no field has a default, so decoding needs all five.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AppsCatalog(
    val country: String,
    val language: String,
    val categoriesUrl: String,
    val myAppsUrl: String,
    val appsUrl: String
)
