/*
 * Holds a nullable list of device entries, each with a required deviceId and optional metadata;
 * hasValidType is case-sensitive, so "tag" yields false.
 */
package com.samsung.android.sdk.find.internal.base.rest.impl

import androidx.annotation.Keep
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteMetadata

@Keep
internal data class RspDeviceItems (
    val items: List<Item>?
) {
    @Keep
    data class Item(
        val type: String? = null,
        val deviceId: String,
        val metadata: RemoteMetadata?
    ) {
        // A missing type is treated as a tag
        val hasValidType: Boolean
            get() = type == null || type == "TAG"
    }
}
