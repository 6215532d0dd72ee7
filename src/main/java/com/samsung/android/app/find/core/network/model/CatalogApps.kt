/*
 * Holds the list of app items decoded from a serialized catalog payload.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CatalogApps(
    val apps: List<CatalogAppItem>
)
