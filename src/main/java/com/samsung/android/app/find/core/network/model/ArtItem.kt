package com.samsung.android.app.find.core.network.model

import Zd.e_2

/**
 * Both fields default to empty strings, so ArtItem() needs no arguments.
 */
@e_2
data class ArtItem(
    val type: String = "",
    val value: String = ""
)
