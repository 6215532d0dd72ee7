package com.samsung.android.app.find.core.network.model

import Zd.e_2

/**
 * No field has a default, so all five must be supplied.
 */
@e_2
data class AppsCatalog(
    val country: String,
    val language: String,
    val categoriesUrl: String,
    val myAppsUrl: String,
    val appsUrl: String
)
