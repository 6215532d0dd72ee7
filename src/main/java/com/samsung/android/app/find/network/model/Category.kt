/*
 * Serializable category id and name; absent JSON fields take the defaults below.
 */
package com.samsung.android.app.find.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: Int = 0,
    val name: String = ""
)
