/*
 * Holds a device's hash id, parent id, LBA flag and safe-place list. Its toString prints every
 * field unmasked, the ids included.
 */
package com.samsung.android.app.find.domain.model

data class LbaDeviceModel(
    val hashId: String,
    val parentId: String,
    val isLbaEnabled: Boolean,
    val safePlaces: List<String>,
) {
    override fun toString() = "LbaDeviceModel(" +
            "hashId=${hashId}, " +
            "parentId=${parentId}, " +
            "isLbaEnabled=${isLbaEnabled}, " +
            "safePlaces=${safePlaces}" +
            ")"

}
