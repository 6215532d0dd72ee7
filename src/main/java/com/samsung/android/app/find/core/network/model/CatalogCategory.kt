/*
 * Holds the list of category entries decoded from a serialized catalog payload.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CatalogCategory(
    val categories: List<CatalogCategoryItem>
)
