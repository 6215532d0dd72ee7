package com.samsung.android.app.find.domain.model

import R4.a_2

data class ItemsCatalogModel(
    val name: String? = null,

    val iconUrl: String? = null,

    val categoryIconUrl: String? = null,


    val mnId: String? = null,
    val setupId: String? = null

){
    /**
     * Text fields go through a_2.c while mnId and setupId are printed as they are; the closing
     * brace does not match the opening parenthesis.
     */
    override fun toString() = "ItemsCatalogModel(" +
            "name=${a_2.c(name, false)}, " +
            "iconUrl=${a_2.c(iconUrl, false)}, " +
            "categoryIconUrl=${a_2.c(categoryIconUrl, false)} " +
            "mnId=${mnId}, " +
            "setupId=${setupId}" +
            "}"
}
