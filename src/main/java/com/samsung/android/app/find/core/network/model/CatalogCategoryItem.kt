/*
 * Describes one catalog category; when iconUrl is missing from the payload, it decodes as null.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CatalogCategoryItem(
    val categoryId: String,
    val internalName: String,
    val iconUrl: String? = null
)
