/*
 * Mutable per-row layout flags for one item, keyed by deviceId.
 */
package com.samsung.android.app.find.domain.model.ui

data class ItemListState(
    val deviceId:String,
    var isHeader: Boolean,
    var isLast:Boolean,
    var roundedCorner:Int,
)
