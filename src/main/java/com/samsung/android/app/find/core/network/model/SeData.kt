/*
 * Holds an optional network type string from a serialized payload and maps it onto a LocationType
 * entry.
 */
package com.samsung.android.app.find.core.network.model

import com.samsung.android.app.find.core.model.location.LocationType
import kotlinx.serialization.Serializable

@Serializable
data class SeData(
    val netType: String? = null
) {
    /**
     * Compares entry names ignoring case, so a lowercase name still matches; returns null when
     * netType is null or nothing matches.
     */
    fun getLocationType(): LocationType? =
        netType?.let { type ->
            LocationType.entries.firstOrNull { it.name.equals(type, ignoreCase = true) }
        }
}
