/*
 * Catalog entry with five nullable fields; equality and hashing cover all five, and the log string
 * masks the text fields.
 */
package com.samsung.android.app.find.core.model.items

import app.util.DeviceIdMasker

data class ItemsCatalogModel(
    val name: String? = null,
    val iconUrl: String? = null,
    val categoryIconUrl: String? = null,
    val mnId: String? = null,
    val setupId: String? = null,
) {
    /**
     * Equal only when all five fields match; two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemsCatalogModel) return false

        if (name != other.name) return false
        if (iconUrl != other.iconUrl) return false
        if (categoryIconUrl != other.categoryIconUrl) return false
        if (mnId != other.mnId) return false
        if (setupId != other.setupId) return false

        return true
    }

    /**
     * Folds the field hashes in order with multiplier 31, nulls counting as 0, so an all-null
     * instance hashes to 0.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (categoryIconUrl?.hashCode() ?: 0)
        result = 31 * result + (mnId?.hashCode() ?: 0)
        result = 31 * result + (setupId?.hashCode() ?: 0)
        return result
    }

    /**
     * name and both URLs are masked; mnId and setupId print as they are.
     */
    override fun toString(): String =
        "ItemsCatalogModel(name=${DeviceIdMasker.mask(name, false)}, iconUrl=${DeviceIdMasker.mask(iconUrl, false)}, categoryIconUrl=${DeviceIdMasker.mask(categoryIconUrl, false)} mnId=$mnId, setupId=$setupId}"

}
