package com.samsung.android.app.find.domain.model

import app.util.DeviceIdMasker

data class ItemsCatalogModel(
    val name: String? = null,

    val iconUrl: String? = null,

    val categoryIconUrl: String? = null,


    val mnId: String? = null,
    val setupId: String? = null

){
    /**
     * Text fields go through DeviceIdMasker.mask while mnId and setupId are printed as they are; the closing
     * brace does not match the opening parenthesis.
     */
    override fun toString() = "ItemsCatalogModel(" +
            "name=${DeviceIdMasker.mask(name, false)}, " +
            "iconUrl=${DeviceIdMasker.mask(iconUrl, false)}, " +
            "categoryIconUrl=${DeviceIdMasker.mask(categoryIconUrl, false)} " +
            "mnId=${mnId}, " +
            "setupId=${setupId}" +
            "}"
}
