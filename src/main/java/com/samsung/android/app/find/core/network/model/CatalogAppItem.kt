/*
 * Kotlinx-serialization model of one catalog app entry, with nested types for setup info, icon
 * metadata and display names keyed by string.
 */
package com.samsung.android.app.find.core.network.model

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent when decoding; appInternalName has no default, so it must be
 * present, though it may be null.
 */
@Serializable
data class CatalogAppItem(
    val appId: String,
    val appInternalName: String?,
    val countries: List<String> = emptyList(),
    val appType: String,
    val categoryIds: List<String> = emptyList(),
    val setupApp: SetupApp? = null,
    val appMetadata: AppMetadata? = null,
    val localizations: Map<String, Localization> = emptyMap(),
) {
    @Serializable
    data class AppMetadata(
        val appIconUrl: String? = null,
    )

    @Serializable
    data class Localization(
        val metadataDisplayName: String? = null,
    )

    /**
     * Only type is required; mnid and setupId decode as null when absent.
     */
    @Serializable
    data class SetupApp(
        val type: String,
        val mnid: String? = null,
        val setupId: String? = null,
    )
}
