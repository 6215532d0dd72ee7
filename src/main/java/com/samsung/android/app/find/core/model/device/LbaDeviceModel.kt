/*
 * Holds a device's hashId, parentId, isLbaEnabled flag and safe place strings.
 */
package com.samsung.android.app.find.core.model.device

data class LbaDeviceModel(
    val hashId: String,
    val parentId: String,
    val isLbaEnabled: Boolean,
    val safePlaces: List<String>
)
